/*
 * Converts RtcNotificationType constants to and from a 4-byte Int equal to the constant's ordinal
 * plus one.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRtcNotificationType : FfiConverterRustBuffer<RtcNotificationType> {
    override fun read(buf: ByteBuffer): RtcNotificationType = try {
        // Decoding subtracts 1 and indexes values(), so tag 2 yields the constant declared second.
        // Tag 0, a negative tag, or one past the last constant throws, and the catch turns that
        // into a RuntimeException carrying the original exception.
        RtcNotificationType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: RtcNotificationType): Long = 4L

    override fun write(value: RtcNotificationType, buf: ByteBuffer) {
        // The +1 here must stay paired with the -1 in read. The declaration order of the constants
        // is the wire format.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): RtcNotificationType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RtcNotificationType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RtcNotificationType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RtcNotificationType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
