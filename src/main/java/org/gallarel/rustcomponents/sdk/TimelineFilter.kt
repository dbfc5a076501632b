/*
 * Defines the filter choice for a timeline, which has one option, All, together with its tagged
 * byte conversion.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Which events a timeline shows; the app shows them all.
 */
sealed class TimelineFilter {
    object All : TimelineFilter()

    companion object
}

object FfiConverterTypeTimelineFilter : FfiConverterRustBuffer<TimelineFilter> {
    override fun read(buf: ByteBuffer): TimelineFilter {
        // Only tag 1 is accepted; any other value throws RuntimeException. A new variant therefore
        // needs a case here as well as in write and allocationSize.
        return when (buf.getInt()) {
            1 -> TimelineFilter.All
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Always 4: All has no payload, only the tag.
     */
    override fun allocationSize_I7RO_PI(value: TimelineFilter): Long = when (value) {
        is TimelineFilter.All -> 4L
    }

    /**
     * Writes tag 1 for All, the only value read accepts.
     */
    override fun write(value: TimelineFilter, buf: ByteBuffer) {
        when (value) {
            is TimelineFilter.All -> {
                buf.putInt(1)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): TimelineFilter = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: TimelineFilter): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineFilter = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TimelineFilter): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
