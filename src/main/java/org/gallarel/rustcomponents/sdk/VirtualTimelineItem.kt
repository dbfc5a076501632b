/*
 * Serializes virtual timeline items as a 4-byte tag: 1 for DateDivider, 2 for ReadMarker, 3 for
 * TimelineStart. Only DateDivider is followed by data, its ULong timestamp. read, write and
 * allocationSize share these tag numbers, so changing one means changing all three.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * An item the timeline adds between events: a date divider (with the timestamp of the day's first
 * event), the read marker, or the start of the room.
 */
sealed class VirtualTimelineItem {
    data class DateDivider(
        @get:JvmName("getTs_s_VKNKU") val `ts`: ULong
    ) : VirtualTimelineItem() {
        companion object
    }

    /**
     * ReadMarker and TimelineStart are singletons without data, so read returns the same instances
     * each time.
     */
    object ReadMarker : VirtualTimelineItem()

    object TimelineStart : VirtualTimelineItem()

    companion object
}

object FfiConverterTypeVirtualTimelineItem : FfiConverterRustBuffer<VirtualTimelineItem> {
    override fun read(buf: ByteBuffer): VirtualTimelineItem {
        // Any tag outside 1 to 3 throws, because the bytes that follow could not be interpreted.
        return when (buf.getInt()) {
            1 -> VirtualTimelineItem.DateDivider(
                FfiConverterULong.read(buf),
            )
            2 -> VirtualTimelineItem.ReadMarker
            3 -> VirtualTimelineItem.TimelineStart
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * ReadMarker and TimelineStart need only the 4-byte tag; DateDivider adds the encoded size of
     * its ULong.
     */
    override fun allocationSize_I7RO_PI(value: VirtualTimelineItem): Long = when (value) {
        is VirtualTimelineItem.DateDivider -> (
            4L +
            FfiConverterULong.allocationSize_I7RO_PI(value.`ts`)
        )
        is VirtualTimelineItem.ReadMarker -> 4L
        is VirtualTimelineItem.TimelineStart -> 4L
    }

    /**
     * The when is exhaustive over the sealed class, so adding a subclass forces a new branch here
     * and in allocationSize.
     */
    override fun write(value: VirtualTimelineItem, buf: ByteBuffer) {
        when (value) {
            is VirtualTimelineItem.DateDivider -> {
                buf.putInt(1)
                FfiConverterULong.write(value.`ts`, buf)
            }
            is VirtualTimelineItem.ReadMarker -> {
                buf.putInt(2)
            }
            is VirtualTimelineItem.TimelineStart -> {
                buf.putInt(3)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): VirtualTimelineItem = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: VirtualTimelineItem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): VirtualTimelineItem = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: VirtualTimelineItem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Wraps the item converter so that items may be null.
 */
object FfiConverterOptionalTypeVirtualTimelineItem : FfiConverterOptional<VirtualTimelineItem>(FfiConverterTypeVirtualTimelineItem)
