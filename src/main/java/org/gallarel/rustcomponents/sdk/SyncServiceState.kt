/*
 * Defines the sync-service state enum and its buffer converter, which encodes each value as a
 * 4-byte int equal to its ordinal plus 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class SyncServiceState {
    IDLE;

    companion object
}

object FfiConverterTypeSyncServiceState : FfiConverterRustBuffer<SyncServiceState> {
    override fun read(buf: ByteBuffer): SyncServiceState = try {
        // Subtracts 1 to undo write's offset: 1 reads as IDLE, while 0 or 2 give index -1 or 1 and
        // end in the RuntimeException below.
        SyncServiceState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: SyncServiceState): Long = 4L

    override fun write(value: SyncServiceState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): SyncServiceState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SyncServiceState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SyncServiceState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SyncServiceState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
