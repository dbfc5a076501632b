package uniffi.matrix_sdk_base

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The entry points that tell whether the loaded library matches these bindings.
 */
internal object IntegrityCheckingUniffiLib : Library {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, Matrix_sdk_baseKt.findLibraryName("matrix_sdk_base"))
        Matrix_sdk_baseKt.uniffiCheckContractApiVersion(this)
        Matrix_sdk_baseKt.uniffiCheckApiChecksums(this)
    }

    external fun ffi_matrix_sdk_base_uniffi_contract_version(): Int
}
