/*
 * Declares two poll kinds and the converter that sends each one as a 4-byte tag equal to its
 * ordinal plus one.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class PollKind {
    DISCLOSED,
    UNDISCLOSED;

    companion object
}

object FfiConverterTypePollKind : FfiConverterRustBuffer<PollKind> {
    override fun read(buf: ByteBuffer): PollKind = try {
        // DISCLOSED comes from tag 1 and UNDISCLOSED from tag 2. Reordering the constants would
        // change which tag maps to which kind. Any other tag leaves the array bounds and becomes
        // RuntimeException.
        PollKind.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: PollKind): Long = 4L

    override fun write(value: PollKind, buf: ByteBuffer) {
        // Adding 1 undoes the minus 1 in read, so a round trip returns the same constant.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): PollKind = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PollKind): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PollKind = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PollKind): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
