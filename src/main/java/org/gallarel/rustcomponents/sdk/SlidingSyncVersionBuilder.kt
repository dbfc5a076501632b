/*
 * Encodes SlidingSyncVersionBuilder as a 4-byte, 1-based ordinal in both directions.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class SlidingSyncVersionBuilder {
    NONE,
    NATIVE,
    /**
     * As the third constant, DISCOVER_NATIVE travels as 3; the numbering depends solely on
     * declaration order.
     */
    DISCOVER_NATIVE;

    companion object
}

object FfiConverterTypeSlidingSyncVersionBuilder : FfiConverterRustBuffer<SlidingSyncVersionBuilder> {
    override fun read(buf: ByteBuffer): SlidingSyncVersionBuilder = try {
        // getInt consumes four bytes before indexing, so the buffer position advances even when
        // the value is rejected. Only 1 to 3 map to constants, and anything else raises
        // RuntimeException.
        SlidingSyncVersionBuilder.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: SlidingSyncVersionBuilder): Long = 4L

    override fun write(value: SlidingSyncVersionBuilder, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): SlidingSyncVersionBuilder = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SlidingSyncVersionBuilder): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SlidingSyncVersionBuilder = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SlidingSyncVersionBuilder): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
