package uniffi.matrix_sdk_contentscanner

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The entry points that tell whether the loaded library matches these bindings.
 */
internal object IntegrityCheckingUniffiLib : Library {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, findLibraryName("matrix_sdk_contentscanner"))
        uniffiCheckContractApiVersion(this)
        uniffiCheckApiChecksums(this)
    }

    external fun ffi_matrix_sdk_contentscanner_uniffi_contract_version(): Int
}
