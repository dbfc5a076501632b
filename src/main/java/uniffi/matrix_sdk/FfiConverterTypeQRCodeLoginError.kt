/*
 * Reads a QrCodeLoginException from a buffer as a tag from 1 to 11 naming the subclass, followed
 * by that error's message string, and writes one back as the tag alone. The numbering in read and
 * write must match subclass for subclass.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * A QrCodeLoginException travels as a 4-byte variant tag; Rust adds the message when it sends one.
 */
object FfiConverterTypeQRCodeLoginError : FfiConverterRustBuffer<QrCodeLoginException> {
    override fun read(buf: ByteBuffer): QrCodeLoginException {
        // Example: tag 4 gives OAuth, with its message read from the 4-byte length and UTF-8 bytes
        // behind the tag; 0 or 12 throws before any message is read.
        return when (buf.getInt()) {
            1 -> QrCodeLoginException.LoginFailure(FfiConverterString.read(buf))
            2 -> QrCodeLoginException.SecureChannel(FfiConverterString.read(buf))
            3 -> QrCodeLoginException.CrossProcessRefreshLock(FfiConverterString.read(buf))
            4 -> QrCodeLoginException.OAuth(FfiConverterString.read(buf))
            5 -> QrCodeLoginException.SecretImport(FfiConverterString.read(buf))
            6 -> QrCodeLoginException.ServerReset(FfiConverterString.read(buf))
            7 -> QrCodeLoginException.SessionTokens(FfiConverterString.read(buf))
            8 -> QrCodeLoginException.UnexpectedMessage(FfiConverterString.read(buf))
            9 -> QrCodeLoginException.UserIdDiscovery(FfiConverterString.read(buf))
            10 -> QrCodeLoginException.DeviceKeyUpload(FfiConverterString.read(buf))
            11 -> QrCodeLoginException.NotFound(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Matches write, which puts only the 4-byte tag.
     */
    override fun allocationSize_I7RO_PI(value: QrCodeLoginException): Long = 4L

    override fun write(value: QrCodeLoginException, buf: ByteBuffer) {
        // Each subclass maps to the same number that read turns back into it; a new subclass needs
        // a branch in both.
        when (value) {
            is QrCodeLoginException.LoginFailure -> buf.putInt(1)
            is QrCodeLoginException.SecureChannel -> buf.putInt(2)
            is QrCodeLoginException.CrossProcessRefreshLock -> buf.putInt(3)
            is QrCodeLoginException.OAuth -> buf.putInt(4)
            is QrCodeLoginException.SecretImport -> buf.putInt(5)
            is QrCodeLoginException.ServerReset -> buf.putInt(6)
            is QrCodeLoginException.SessionTokens -> buf.putInt(7)
            is QrCodeLoginException.UnexpectedMessage -> buf.putInt(8)
            is QrCodeLoginException.UserIdDiscovery -> buf.putInt(9)
            is QrCodeLoginException.DeviceKeyUpload -> buf.putInt(10)
            is QrCodeLoginException.NotFound -> buf.putInt(11)
        }
    }

    /**
     * Through liftFromRustBuffer, the buffer is freed once read, and bytes left after the message
     * raise an error.
     */
    override fun lift(value: RustBuffer.ByValue): QrCodeLoginException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: QrCodeLoginException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): QrCodeLoginException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: QrCodeLoginException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
