/*
 * Sealed hierarchy of QR-code login errors, one subclass per failure kind, each holding only a
 * message. Because the class is sealed, a `when` over it can cover every kind without an else
 * branch. The companion is the handler that turns a Rust error buffer into one of these
 * exceptions.
 */
package uniffi.matrix_sdk

/**
 * @suppress
 */
public sealed class QrCodeLoginException(message: String): Exception(message) {
    class LoginFailure(message: String) : QrCodeLoginException(message)
    
    class SecureChannel(message: String) : QrCodeLoginException(message)
    
    class CrossProcessRefreshLock(message: String) : QrCodeLoginException(message)
    
    class OAuth(message: String) : QrCodeLoginException(message)
    
    class SecretImport(message: String) : QrCodeLoginException(message)
    
    class ServerReset(message: String) : QrCodeLoginException(message)
    
    class SessionTokens(message: String) : QrCodeLoginException(message)
    
    class UnexpectedMessage(message: String) : QrCodeLoginException(message)
    
    class UserIdDiscovery(message: String) : QrCodeLoginException(message)
    
    class DeviceKeyUpload(message: String) : QrCodeLoginException(message)
    
    class NotFound(message: String) : QrCodeLoginException(message)
    

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<QrCodeLoginException> {
        /**
         * Decoding the buffer and choosing the subclass are both left to
         * FfiConverterTypeQRCodeLoginError; this handler adds no logic of its own.
         */
        override fun lift(error_buf: RustBuffer.ByValue): QrCodeLoginException = FfiConverterTypeQRCodeLoginError.lift(error_buf)
    }
}
