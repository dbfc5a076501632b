package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class TimelineDiff {
    companion object
}

object FfiConverterTypeTimelineDiff : FfiConverterRustBuffer<TimelineDiff> {
    override fun read(buf: ByteBuffer): TimelineDiff {
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: TimelineDiff): Long = throw NoWhenBranchMatchedException()

    override fun write(value: TimelineDiff, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): TimelineDiff = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: TimelineDiff): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineDiff = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TimelineDiff): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterSequenceTypeTimelineDiff : FfiConverterSequence<TimelineDiff>(FfiConverterTypeTimelineDiff)
