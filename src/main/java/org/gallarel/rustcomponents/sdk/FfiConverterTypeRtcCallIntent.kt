/*
 * Maps RtcCallIntent enum constants to 4-byte Int tags and back, using each constant's declaration
 * position plus one, so tags start at 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRtcCallIntent : FfiConverterRustBuffer<RtcCallIntent> {
    override fun read(buf: ByteBuffer): RtcCallIntent = try {
        // The tag minus one indexes values(): tag 1 is the first constant and tag 3 the third. Tag
        // 0 gives index -1, and a tag past the last constant overruns the array. Both raise an
        // IndexOutOfBoundsException, which is rethrown as RuntimeException with the cause kept.
        RtcCallIntent.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: RtcCallIntent): Long = 4L

    override fun write(value: RtcCallIntent, buf: ByteBuffer) {
        // Because tags come from ordinal, reordering the enum's constants changes every tag
        // written and read.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): RtcCallIntent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RtcCallIntent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RtcCallIntent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RtcCallIntent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
