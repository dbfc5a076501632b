package uniffi.matrix_sdk_crypto

/**
 * The scheme of an X.509 signature.
 */
enum class X509SignatureScheme {
    ;

    companion object
}
