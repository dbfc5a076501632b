/*
 * Declares a one-constant enum and its converter, which writes EVENT_ID_ONLY as the 4-byte tag 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class PushFormat {
    EVENT_ID_ONLY;
    companion object
}

object FfiConverterTypePushFormat : FfiConverterRustBuffer<PushFormat> {
    override fun read(buf: ByteBuffer): PushFormat = try {
        // Only tag 1 maps to a constant, since 1 minus 1 is index 0 of a one-element array. Any
        // other tag falls outside the bounds and becomes RuntimeException.
        PushFormat.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: PushFormat): Long = 4L

    override fun write(value: PushFormat, buf: ByteBuffer) {
        // Ordinal 0 plus 1 gives the tag 1 that read expects.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): PushFormat = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PushFormat): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PushFormat = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PushFormat): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
