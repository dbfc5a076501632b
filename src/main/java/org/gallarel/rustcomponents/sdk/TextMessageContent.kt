/*
 * Holds a text message body with an optional formatted version and converts it to and from the
 * buffer format field by field.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * The fields are var, so a value can be changed after it is read.
 */
data class TextMessageContent(
    var `body`: kotlin.String,
    var `formatted`: FormattedBody?
) {
    companion object
}

object FfiConverterTypeTextMessageContent : FfiConverterRustBuffer<TextMessageContent> {
    /**
     * Fields are read in write's order, body then formatted; changing one order without the other
     * misreads the buffer.
     */
    override fun read(buf: ByteBuffer): TextMessageContent {
        return TextMessageContent(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
        )
    }

    /**
     * The size is the sum of the two fields' encoded sizes, with the optional converter sizing a
     * missing formatted body.
     */
    override fun allocationSize_I7RO_PI(value: TextMessageContent): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formatted`)
    )

    override fun write(value: TextMessageContent, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`body`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formatted`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): TextMessageContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: TextMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TextMessageContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TextMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
