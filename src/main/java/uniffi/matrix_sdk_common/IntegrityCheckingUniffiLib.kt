package uniffi.matrix_sdk_common

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The entry points that tell whether the loaded library matches these bindings.
 */
internal object IntegrityCheckingUniffiLib : Library {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, Matrix_sdk_commonKt.findLibraryName("matrix_sdk_common"))
        Matrix_sdk_commonKt.uniffiCheckContractApiVersion(this)
        Matrix_sdk_commonKt.uniffiCheckApiChecksums(this)
    }

    external fun ffi_matrix_sdk_common_uniffi_contract_version(): Int
}
