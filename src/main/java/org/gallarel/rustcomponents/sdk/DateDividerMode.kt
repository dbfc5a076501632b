/*
 * Defines the only date divider mode, DAILY, and converts it to and from a 4-byte integer that
 * counts from 1, so DAILY travels as 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class DateDividerMode {
    DAILY;

    companion object
}

object FfiConverterTypeDateDividerMode : FfiConverterRustBuffer<DateDividerMode> {
    override fun read(buf: ByteBuffer): DateDividerMode = try {
        // Example: 1 gives index 0, which is DAILY. 0 gives index -1 and 2 gives index 1, and both
        // out-of-range indexes throw IndexOutOfBoundsException, which is rethrown below as a
        // RuntimeException.
        DateDividerMode.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: DateDividerMode): Long = 4L

    override fun write(value: DateDividerMode, buf: ByteBuffer) {
        // Adding 1 keeps the wire value in step with read, which subtracts it.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): DateDividerMode = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: DateDividerMode): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): DateDividerMode = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: DateDividerMode): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
