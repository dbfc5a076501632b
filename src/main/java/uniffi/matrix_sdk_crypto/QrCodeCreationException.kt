/*
 * Two sealed subclasses name which input was too long. The companion ErrorHandler hands an error
 * buffer to the converter for this error type to build the exception.
 */
package uniffi.matrix_sdk_crypto

/**
 * Why a login QR code could not be created.
 */
sealed class QrCodeCreationException(message: String) : kotlin.Exception(message) {
    class TooLongBaseUrl(message: String) : QrCodeCreationException(message)

    class TooLongRendezvousId(message: String) : QrCodeCreationException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<QrCodeCreationException> {
        override fun lift(error_buf: RustBuffer.ByValue): QrCodeCreationException = FfiConverterTypeQrCodeCreationError.INSTANCE.lift(error_buf)
    }
}
