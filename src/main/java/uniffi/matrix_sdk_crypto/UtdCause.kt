package uniffi.matrix_sdk_crypto

/**
 * Why an event could not be decrypted.
 */
enum class UtdCause {
    ;

    companion object
}
