package uniffi.matrix_sdk_crypto

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The entry points that tell whether the loaded library matches these bindings.
 */
internal object IntegrityCheckingUniffiLib : Library {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, Matrix_sdk_cryptoKt.findLibraryName("matrix_sdk_crypto"))
        Matrix_sdk_cryptoKt.uniffiCheckContractApiVersion(this)
        Matrix_sdk_cryptoKt.uniffiCheckApiChecksums(this)
    }

    external fun ffi_matrix_sdk_crypto_uniffi_contract_version(): Int
}
