package uniffi.matrix_sdk_crypto

/**
 * The trust a sender's device needs before its messages are decrypted.
 */
enum class TrustRequirement {
    ;

    companion object
}
