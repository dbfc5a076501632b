/*
 * Holds the text of a duplicate one-time key error and converts it to and from a RustBuffer. The
 * encoding is only that one string, with nothing added around what FfiConverterString writes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * message is a var, so a lifted value can be changed afterwards. Because this is a data class,
 * equality and hashCode come from it.
 */
data class DuplicateOneTimeKeyErrorMessage(
    var `message`: kotlin.String
) {
    companion object
}

object FfiConverterTypeDuplicateOneTimeKeyErrorMessage : FfiConverterRustBuffer<DuplicateOneTimeKeyErrorMessage> {
    override fun read(buf: ByteBuffer): DuplicateOneTimeKeyErrorMessage {
        return DuplicateOneTimeKeyErrorMessage(
            FfiConverterString.INSTANCE.read(buf),
        )
    }

    /**
     * Equal to the string converter's size for message, since that string is the whole encoding.
     */
    override fun allocationSize_I7RO_PI(value: DuplicateOneTimeKeyErrorMessage): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`message`)
    )

    override fun write(value: DuplicateOneTimeKeyErrorMessage, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`message`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): DuplicateOneTimeKeyErrorMessage = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: DuplicateOneTimeKeyErrorMessage): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): DuplicateOneTimeKeyErrorMessage = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: DuplicateOneTimeKeyErrorMessage): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
