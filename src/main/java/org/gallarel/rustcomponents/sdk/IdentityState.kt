/*
 * Maps IdentityState to and from a 4-byte integer by position: the tag is the constant's ordinal
 * plus one, so PINNED is 1 and VERIFICATION_VIOLATION is 4. Reordering or inserting constants
 * changes every later tag.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class IdentityState {
    PINNED,
    PINNING_VIOLATION,
    VERIFIED,
    VERIFICATION_VIOLATION;

    companion object
}

object FfiConverterTypeIdentityState : FfiConverterRustBuffer<IdentityState> {
    override fun read(buf: ByteBuffer): IdentityState = try {
        // Tag 3 gives index 2, which is VERIFIED. Tags 0 or 5 fall outside the array, and the
        // array's IndexOutOfBoundsException is rethrown as a RuntimeException.
        IdentityState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: IdentityState): Long = 4L

    override fun write(value: IdentityState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): IdentityState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: IdentityState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): IdentityState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: IdentityState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
