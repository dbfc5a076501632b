/*
 * Encodes EncryptedMessage as a 4-byte tag followed by the fields of its variant. Tag 1 carries a
 * sender key string, tag 2 carries a session ID string and then a UtdCause, and tag 3 carries
 * nothing. The UtdCause part is handled by the converter imported from uniffi.matrix_sdk_crypto,
 * so this format also depends on that converter's byte layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.matrix_sdk_crypto.FfiConverterTypeUtdCause

object FfiConverterTypeEncryptedMessage : FfiConverterRustBuffer<EncryptedMessage> {
    override fun read(buf: ByteBuffer): EncryptedMessage {
        // Unknown is tag 3 with no payload; any tag other than 1 to 3 throws a RuntimeException.
        return when (buf.getInt()) {
            1 -> EncryptedMessage.OlmV1Curve25519AesSha2(
                FfiConverterString.INSTANCE.read(buf),
            )
            2 -> EncryptedMessage.MegolmV1AesSha2(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeUtdCause.INSTANCE.read(buf),
            )
            3 -> EncryptedMessage.Unknown
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Sizes follow the shape of write: for example, Unknown is 4 bytes, while
     * OlmV1Curve25519AesSha2 is 4 plus the encoded size of senderKey.
     */
    override fun allocationSize_I7RO_PI(value: EncryptedMessage): Long = when (value) {
        is EncryptedMessage.OlmV1Curve25519AesSha2 -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`senderKey`)
        )
        is EncryptedMessage.MegolmV1AesSha2 -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`sessionId`) +
            FfiConverterTypeUtdCause.INSTANCE.allocationSize_I7RO_PI(value.`cause`)
        )
        is EncryptedMessage.Unknown -> 4L
    }

    override fun write(value: EncryptedMessage, buf: ByteBuffer) {
        when (value) {
            is EncryptedMessage.OlmV1Curve25519AesSha2 -> {
                buf.putInt(1)
                FfiConverterString.INSTANCE.write(value.`senderKey`, buf)
            }
            is EncryptedMessage.MegolmV1AesSha2 -> {
                // sessionId must be written before cause, because read passes them to
                // MegolmV1AesSha2 in that order.
                buf.putInt(2)
                FfiConverterString.INSTANCE.write(value.`sessionId`, buf)
                FfiConverterTypeUtdCause.INSTANCE.write(value.`cause`, buf)
            }
            is EncryptedMessage.Unknown -> {
                buf.putInt(3)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): EncryptedMessage = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EncryptedMessage): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EncryptedMessage = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EncryptedMessage): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
