package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class TimelineFocus {
    companion object
}

object FfiConverterTypeTimelineFocus : FfiConverterRustBuffer<TimelineFocus> {
    override fun read(buf: ByteBuffer): TimelineFocus {
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: TimelineFocus): Long = throw NoWhenBranchMatchedException()

    override fun write(value: TimelineFocus, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): TimelineFocus = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: TimelineFocus): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineFocus = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TimelineFocus): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
