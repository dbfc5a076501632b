/*
 * Models the short-auth-string values shown during verification as two variants and serializes
 * them as a 4-byte tag followed by the variant's fields: tag 1 for Emojis (the emoji list, then
 * the indices bytes) and tag 2 for Decimals (the UShort list). read, write and allocationSize must
 * agree on the tag values and the field order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class SessionVerificationData {
    /** The short-auth-string emoji to compare, with their indices in the SAS emoji table. */
    data class Emojis(
        val `emojis`: List<SessionVerificationEmoji>,
        val `indices`: kotlin.ByteArray,
    ) : SessionVerificationData() {
        companion object
    }

    /** The three short-auth-string numbers to compare. */
    data class Decimals(
        val `values`: List<kotlin.UShort>,
    ) : SessionVerificationData() {
        companion object
    }

    companion object
}

object FfiConverterTypeSessionVerificationData : FfiConverterRustBuffer<SessionVerificationData> {
    override fun read(buf: ByteBuffer): SessionVerificationData {
        // Any other tag throws, since the bytes that follow cannot be interpreted.
        return when (buf.getInt()) {
            1 -> SessionVerificationData.Emojis(
                FfiConverterSequenceTypeSessionVerificationEmoji.read(buf),
                FfiConverterByteArray.read(buf),
            )
            2 -> SessionVerificationData.Decimals(
                FfiConverterSequenceUShort.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The 4-byte tag plus each field's own size. Example: for Decimals, that is 4 plus whatever
     * FfiConverterSequenceUShort reports, which itself starts with a 4-byte count.
     */
    override fun allocationSize_I7RO_PI(value: SessionVerificationData): Long = when (value) {
        is SessionVerificationData.Emojis -> 4L +
            FfiConverterSequenceTypeSessionVerificationEmoji.allocationSize_I7RO_PI(value.`emojis`) +
            FfiConverterByteArray.allocationSize_I7RO_PI(value.`indices`)
        is SessionVerificationData.Decimals -> 4L +
            FfiConverterSequenceUShort.allocationSize_I7RO_PI(value.`values`)
    }

    override fun write(value: SessionVerificationData, buf: ByteBuffer) {
        when (value) {
            is SessionVerificationData.Emojis -> {
                buf.putInt(1)
                // Emojis go before indices, the order read expects.
                FfiConverterSequenceTypeSessionVerificationEmoji.write(value.`emojis`, buf)
                FfiConverterByteArray.write(value.`indices`, buf)
            }
            is SessionVerificationData.Decimals -> {
                // Decimals carries one field, the UShort list, written count first.
                buf.putInt(2)
                FfiConverterSequenceUShort.write(value.`values`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): SessionVerificationData = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SessionVerificationData): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SessionVerificationData = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SessionVerificationData): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
