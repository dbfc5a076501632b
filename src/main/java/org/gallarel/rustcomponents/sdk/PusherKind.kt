/*
 * Models the pusher kind as a sealed class whose only variant, Http, carries HttpPusherData. It is
 * encoded as tag 1 followed by that data's own encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class PusherKind {
    data class Http(
        val `data`: HttpPusherData
    ) : PusherKind() {
        companion object
    }

    companion object
}

object FfiConverterTypePusherKind : FfiConverterRustBuffer<PusherKind> {
    override fun read(buf: ByteBuffer): PusherKind {
        // Tag 1 is the only tag accepted, and the HttpPusherData bytes start right after it. Any
        // other tag throws RuntimeException.
        return when (buf.getInt()) {
            1 -> PusherKind.Http(
                FfiConverterTypeHttpPusherData.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The size is 4 bytes of tag plus whatever FfiConverterTypeHttpPusherData reports for the
     * data.
     */
    override fun allocationSize_I7RO_PI(value: PusherKind): Long = when (value) {
        is PusherKind.Http -> (
            4L +
            FfiConverterTypeHttpPusherData.allocationSize_I7RO_PI(value.`data`)
        )
    }

    override fun write(value: PusherKind, buf: ByteBuffer) {
        // A new variant needs its own tag here, in read and in allocationSize_I7RO_PI, with all
        // three agreeing.
        when (value) {
            is PusherKind.Http -> {
                buf.putInt(1)
                FfiConverterTypeHttpPusherData.write(value.`data`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): PusherKind = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PusherKind): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PusherKind = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PusherKind): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
