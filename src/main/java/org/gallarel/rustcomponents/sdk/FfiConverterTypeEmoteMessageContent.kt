/*
 * Converts an EmoteMessageContent to and from bytes: the body string comes first, then the
 * optional formatted body. The lift and lower methods wrap that byte form in a RustBuffer to pass
 * it to native code. read, write and allocationSize_I7RO_PI must all handle the two fields in the
 * same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeEmoteMessageContent : FfiConverterRustBuffer<EmoteMessageContent> {
    override fun read(buf: ByteBuffer): EmoteMessageContent {
        return EmoteMessageContent(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: EmoteMessageContent): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formatted`)
    )

    /**
     * Writes body before formatted, which is the order read expects; swapping them would make read
     * decode each field as the other.
     */
    override fun write(value: EmoteMessageContent, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`body`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formatted`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): EmoteMessageContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EmoteMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EmoteMessageContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EmoteMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
