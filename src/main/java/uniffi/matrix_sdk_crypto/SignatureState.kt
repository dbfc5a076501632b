package uniffi.matrix_sdk_crypto

/**
 * The state of a signature.
 */
enum class SignatureState {
    ;

    companion object
}
