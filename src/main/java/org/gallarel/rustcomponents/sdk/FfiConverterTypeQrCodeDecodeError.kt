/*
 * Maps QrCodeDecodeException to and from an Int-tagged buffer form. The only known variant is
 * Crypto, with tag 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeQrCodeDecodeError : FfiConverterRustBuffer<QrCodeDecodeException> {
    override fun read(buf: ByteBuffer): QrCodeDecodeException {
        return when (buf.getInt()) {
            // Tag 1 is followed by a string, which becomes the Crypto exception's argument. Any
            // other tag, including 0, throws RuntimeException.
            1 -> QrCodeDecodeException.Crypto(FfiConverterString.INSTANCE.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize_I7RO_PI(value: QrCodeDecodeException): Long = 4L

    override fun write(value: QrCodeDecodeException, buf: ByteBuffer) {
        when (value) {
            is QrCodeDecodeException.Crypto -> {
                // Crypto is written as tag 1, the same number read expects.
                buf.putInt(1)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): QrCodeDecodeException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: QrCodeDecodeException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): QrCodeDecodeException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: QrCodeDecodeException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
