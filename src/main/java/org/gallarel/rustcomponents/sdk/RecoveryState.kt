/*
 * Lists the recovery states and converts them as a 4-byte tag of ordinal plus one: UNKNOWN 1,
 * ENABLED 2, DISABLED 3, INCOMPLETE 4.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class RecoveryState {
    UNKNOWN,
    ENABLED,
    DISABLED,
    INCOMPLETE;

    companion object
}

object FfiConverterTypeRecoveryState : FfiConverterRustBuffer<RecoveryState> {
    override fun read(buf: ByteBuffer): RecoveryState = try {
        // Tag 5 maps to index 4, past INCOMPLETE, so it is rethrown as a RuntimeException; the
        // order of the constants fixes the wire numbers.
        RecoveryState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: RecoveryState): Long = 4L

    override fun write(value: RecoveryState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): RecoveryState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RecoveryState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RecoveryState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RecoveryState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
