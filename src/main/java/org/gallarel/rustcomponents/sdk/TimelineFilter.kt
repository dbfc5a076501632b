package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class TimelineFilter {
    companion object
}

object FfiConverterTypeTimelineFilter : FfiConverterRustBuffer<TimelineFilter> {
    override fun read(buf: ByteBuffer): TimelineFilter {
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: TimelineFilter): Long = throw NoWhenBranchMatchedException()

    override fun write(value: TimelineFilter, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): TimelineFilter = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: TimelineFilter): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineFilter = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TimelineFilter): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
