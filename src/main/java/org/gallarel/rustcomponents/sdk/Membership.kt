/*
 * Lists five membership states and converts them to a 4-byte integer for the Rust buffer layout.
 * write stores the ordinal plus one, so INVITED is 1 and BANNED is 5. read subtracts one and
 * indexes the constants, so a 0 or anything above 5 raises a RuntimeException that wraps the index
 * error.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * The order of the constants is the wire format, so reordering them changes every stored number.
 */
enum class Membership {
    INVITED,
    JOINED,
    LEFT,
    KNOCKED,
    BANNED;

    companion object
}

object FfiConverterTypeMembership : FfiConverterRustBuffer<Membership> {
    override fun read(buf: ByteBuffer): Membership = try {
        // For example, a 3 maps to index 2, which is LEFT.
        Membership.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * Every constant takes exactly one Int.
     */
    override fun allocationSize_I7RO_PI(value: Membership): Long = 4L

    override fun write(value: Membership, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): Membership = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Membership): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Membership = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Membership): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
