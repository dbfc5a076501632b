/*
 * Converts a search hit (event ID, sender, sender profile, timeline content and unsigned
 * timestamp) to and from the Rust buffer layout. The five fields go one after another in
 * declaration order. read, write and allocationSize_I7RO_PI must therefore list them identically,
 * because a mismatch would shift every later field.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** A message matching a search query, with its content and sender resolved. */
data class MessageSearchResult(
    var `eventId`: kotlin.String,
    var `sender`: kotlin.String,
    var `senderProfile`: ProfileDetails,
    var `content`: TimelineItemContent,
    @get:JvmName("getTimestamp_s_VKNKU") var `timestamp`: kotlin.ULong
) {
    companion object
}

object FfiConverterTypeMessageSearchResult : FfiConverterRustBuffer<MessageSearchResult> {
    /**
     * eventId and sender use the same String converter, so swapping these two reads would still
     * compile but would silently exchange the values.
     */
    override fun read(buf: ByteBuffer): MessageSearchResult {
        return MessageSearchResult(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterTypeProfileDetails.read(buf),
            FfiConverterTypeTimelineItemContent.INSTANCE.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    /**
     * The total is the sum of the per-field sizes and has to cover exactly what write emits.
     */
    override fun allocationSize_I7RO_PI(value: MessageSearchResult): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`eventId`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`sender`) +
            FfiConverterTypeProfileDetails.allocationSize_I7RO_PI(value.`senderProfile`) +
            FfiConverterTypeTimelineItemContent.INSTANCE.allocationSize_I7RO_PI(value.`content`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timestamp`)
    )

    /**
     * Each field is written in the order that read consumes them.
     */
    override fun write(value: MessageSearchResult, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`eventId`, buf)
        FfiConverterString.INSTANCE.write(value.`sender`, buf)
        FfiConverterTypeProfileDetails.write(value.`senderProfile`, buf)
        FfiConverterTypeTimelineItemContent.INSTANCE.write(value.`content`, buf)
        // The timestamp goes last, through the unsigned long converter.
        FfiConverterULong.write(value.`timestamp`, buf)
    }

    /**
     * These four pass this converter to the shared default implementations rather than handling
     * buffers themselves.
     */
    override fun lift(value: RustBuffer.ByValue): MessageSearchResult = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MessageSearchResult): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MessageSearchResult = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MessageSearchResult): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
