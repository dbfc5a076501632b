/*
 * Gives each way that decoding a login QR code can fail its own subclass. Because the class is
 * sealed, a when over these subclasses is exhaustive without else. The companion ErrorHandler is
 * the call-status handler for such calls: it passes the error buffer to the converter for this
 * error type, which returns the exception to throw.
 */
package uniffi.matrix_sdk_crypto

/**
 * Why the data of a login QR code could not be decoded.
 */
sealed class LoginQrCodeDecodeException(message: String) : kotlin.Exception(message) {
    class NotEnoughData(message: String) : LoginQrCodeDecodeException(message)

    class NotUtf8(message: String) : LoginQrCodeDecodeException(message)

    class UrlParse(message: String) : LoginQrCodeDecodeException(message)

    class InvalidIntent(message: String) : LoginQrCodeDecodeException(message)

    class InvalidType(message: String) : LoginQrCodeDecodeException(message)

    class Base64(message: String) : LoginQrCodeDecodeException(message)

    class InvalidPrefix(message: String) : LoginQrCodeDecodeException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<LoginQrCodeDecodeException> {
        override fun lift(error_buf: RustBuffer.ByValue): LoginQrCodeDecodeException = FfiConverterTypeLoginQrCodeDecodeError.INSTANCE.lift(error_buf)
    }
}
