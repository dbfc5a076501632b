/*
 * Carries one event of a thread-list item and converts it to and from the buffer format. read,
 * write and allocationSize walk the six fields in the same order: event ID, timestamp, sender,
 * sender profile, own flag and optional content.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * An event of a thread in a room's thread list (its root, or its latest reply): its ID, timestamp,
 * sender with the sender's profile, whether the current user sent it, and its content when it
 * could be parsed.
 */
data class ThreadListItemEvent(
    var `eventId`: kotlin.String,
    @get:JvmName("getTimestamp_s_VKNKU") var `timestamp`: kotlin.ULong,
    var `sender`: kotlin.String,
    var `senderProfile`: ProfileDetails,
    var `isOwn`: kotlin.Boolean,
    var `content`: TimelineItemContent?
) {
    companion object
}

object FfiConverterTypeThreadListItemEvent : FfiConverterRustBuffer<ThreadListItemEvent> {
    /**
     * The constructor argument order matches the order used by write; a change to one must be made
     * in the others too.
     */
    override fun read(buf: ByteBuffer): ThreadListItemEvent {
        return ThreadListItemEvent(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterTypeProfileDetails.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeTimelineItemContent.INSTANCE.read(buf),
        )
    }

    /**
     * Each field adds its own encoded size; the string parts grow with their text.
     */
    override fun allocationSize_I7RO_PI(value: ThreadListItemEvent): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`eventId`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timestamp`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`sender`) +
            FfiConverterTypeProfileDetails.allocationSize_I7RO_PI(value.`senderProfile`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`isOwn`) +
            FfiConverterOptionalTypeTimelineItemContent.INSTANCE.allocationSize_I7RO_PI(value.`content`)
    )

    /**
     * Same order as read.
     */
    override fun write(value: ThreadListItemEvent, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`eventId`, buf)
        FfiConverterULong.write(value.`timestamp`, buf)
        FfiConverterString.INSTANCE.write(value.`sender`, buf)
        FfiConverterTypeProfileDetails.write(value.`senderProfile`, buf)
        FfiConverterBoolean.write(value.`isOwn`, buf)
        FfiConverterOptionalTypeTimelineItemContent.INSTANCE.write(value.`content`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): ThreadListItemEvent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ThreadListItemEvent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ThreadListItemEvent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ThreadListItemEvent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
