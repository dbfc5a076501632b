/*
 * Typed error for failed QR decoding, whose only case is Crypto. The companion handler lifts a
 * native error buffer into it when a call's status reports an error.
 */
package org.gallarel.rustcomponents.sdk

sealed class QrCodeDecodeException(message: String): kotlin.Exception(message) {
    
    class Crypto(message: String) : QrCodeDecodeException(message)
    

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<QrCodeDecodeException> {
        override fun lift(error_buf: RustBuffer.ByValue): QrCodeDecodeException = FfiConverterTypeQrCodeDecodeError.lift(error_buf)
    }

}
