/*
 * Defines SpaceFilter, which carries no fields, with converters that read and write zero bytes;
 * read just returns a fresh instance without touching the buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class SpaceFilter {
    /**
     * Equality is by type alone, so all SpaceFilter instances are equal and share a single hash
     * code.
     */
    override fun equals(other: Any?): Boolean {
        return other is SpaceFilter
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeSpaceFilter : FfiConverterRustBuffer<SpaceFilter> {
    override fun read(buf: ByteBuffer): SpaceFilter = SpaceFilter()

    override fun allocationSize_I7RO_PI(value: SpaceFilter): Long = 0L

    override fun write(value: SpaceFilter, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): SpaceFilter = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SpaceFilter): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceFilter = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceFilter): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Handles List<SpaceFilter>, converting each element with FfiConverterTypeSpaceFilter.
 */
object FfiConverterSequenceTypeSpaceFilter : FfiConverterSequence<SpaceFilter>(FfiConverterTypeSpaceFilter)
