package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class OtherState {
    companion object
}

object FfiConverterTypeOtherState : FfiConverterRustBuffer<OtherState> {
    override fun read(buf: ByteBuffer): OtherState {
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: OtherState): Long = throw NoWhenBranchMatchedException()

    override fun write(value: OtherState, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): OtherState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: OtherState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): OtherState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: OtherState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
