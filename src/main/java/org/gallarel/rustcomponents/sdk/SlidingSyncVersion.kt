/*
 * Encodes SlidingSyncVersion as a 4-byte integer holding its ordinal plus one, and decodes that
 * integer back.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class SlidingSyncVersion {
    /**
     * Wire values follow declaration order, NONE as 1 and NATIVE as 2, so reordering or inserting
     * constants changes what each integer means.
     */
    NONE,
    NATIVE;

    companion object
}

object FfiConverterTypeSlidingSyncVersion : FfiConverterRustBuffer<SlidingSyncVersion> {
    override fun read(buf: ByteBuffer): SlidingSyncVersion = try {
        // Reading 2 gives index 1, which is NATIVE. Reading 0 or 3 gives index -1 or 2, both out
        // of range, so they surface as a RuntimeException wrapping the original exception.
        SlidingSyncVersion.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: SlidingSyncVersion): Long = 4L

    override fun write(value: SlidingSyncVersion, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): SlidingSyncVersion = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SlidingSyncVersion): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SlidingSyncVersion = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SlidingSyncVersion): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
