package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class EventTimelineItem(
    var `eventOrTransactionId`: EventOrTransactionId,
    var `sender`: kotlin.String,
    var `isOwn`: kotlin.Boolean,
    var `isEditable`: kotlin.Boolean,
    var `content`: TimelineItemContent,
    @get:JvmName("getTimestamp_s_VKNKU") var `timestamp`: ULong
) {
    companion object
}

object FfiConverterTypeEventTimelineItem : FfiConverterRustBuffer<EventTimelineItem> {
    override fun read(buf: ByteBuffer): EventTimelineItem {
        return EventTimelineItem(
            FfiConverterTypeEventOrTransactionId.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeTimelineItemContent.INSTANCE.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: EventTimelineItem): Long = (
            FfiConverterTypeEventOrTransactionId.INSTANCE.allocationSize_I7RO_PI(value.`eventOrTransactionId`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`sender`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`isOwn`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`isEditable`) +
            FfiConverterTypeTimelineItemContent.INSTANCE.allocationSize_I7RO_PI(value.`content`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timestamp`)
    )

    override fun write(value: EventTimelineItem, buf: ByteBuffer) {
        FfiConverterTypeEventOrTransactionId.INSTANCE.write(value.`eventOrTransactionId`, buf)
        FfiConverterString.INSTANCE.write(value.`sender`, buf)
        FfiConverterBoolean.write(value.`isOwn`, buf)
        FfiConverterBoolean.write(value.`isEditable`, buf)
        FfiConverterTypeTimelineItemContent.INSTANCE.write(value.`content`, buf)
        FfiConverterULong.write(value.`timestamp`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): EventTimelineItem = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EventTimelineItem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EventTimelineItem = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EventTimelineItem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
