/*
 * Encodes ShieldState as a 4-byte integer equal to its ordinal plus one, and decodes that integer
 * back into a constant.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class ShieldState {
    ;

    companion object
}

object FfiConverterTypeShieldState : FfiConverterRustBuffer<ShieldState> {
    override fun read(buf: ByteBuffer): ShieldState = try {
        // A wire value of n selects values()[n - 1]. A value of 0, a negative number or anything
        // above the count of declared constants falls outside the array, and the resulting
        // IndexOutOfBoundsException is rethrown as RuntimeException.
        ShieldState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: ShieldState): Long = 4L

    override fun write(value: ShieldState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): ShieldState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ShieldState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ShieldState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ShieldState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
