package uniffi.matrix_sdk_ui

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The entry points that tell whether the loaded library matches these bindings.
 */
internal object IntegrityCheckingUniffiLib : Library {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, Matrix_sdk_uiKt.findLibraryName("matrix_sdk_ui"))
        Matrix_sdk_uiKt.uniffiCheckContractApiVersion(this)
        Matrix_sdk_uiKt.uniffiCheckApiChecksums(this)
    }

    external fun ffi_matrix_sdk_ui_uniffi_contract_version(): Int
}
