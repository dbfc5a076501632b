/*
 * Holds a notice's plain body with an optional formatted body, and converts it to and from a byte
 * buffer as those two fields back to back, with no tag. The body string comes first, then the
 * optional formatted part, and read, write and allocationSize all keep that order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class NoticeMessageContent(
    var `body`: kotlin.String,
    var `formatted`: FormattedBody?
) {
    companion object
}

object FfiConverterTypeNoticeMessageContent : FfiConverterRustBuffer<NoticeMessageContent> {
    override fun read(buf: ByteBuffer): NoticeMessageContent {
        return NoticeMessageContent(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
        )
    }

    /**
     * The size is simply the sum of the two field sizes, since a struct has no tag. A null
     * formatted body still costs whatever the optional converter uses to mark absence.
     */
    override fun allocationSize_I7RO_PI(value: NoticeMessageContent): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formatted`)
    )

    override fun write(value: NoticeMessageContent, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`body`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formatted`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): NoticeMessageContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: NoticeMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): NoticeMessageContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: NoticeMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
