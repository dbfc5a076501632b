package uniffi.matrix_sdk

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The entry points that tell whether the loaded library matches these bindings.
 */
internal object IntegrityCheckingUniffiLib : Library {
    init {
        Native.register(IntegrityCheckingUniffiLib::class.java, Matrix_sdkKt.findLibraryName("matrix_sdk"))
        Matrix_sdkKt.uniffiCheckContractApiVersion(this)
        Matrix_sdkKt.uniffiCheckApiChecksums(this)
    }

    external fun uniffi_matrix_sdk_checksum_method_oauthauthorizationdata_login_url(): Short

    external fun ffi_matrix_sdk_uniffi_contract_version(): Int
}
