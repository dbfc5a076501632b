/*
 * Declares the sealed SpaceFilterUpdate type and its converter. No subclasses are declared, so no
 * tag value maps to an instance.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class SpaceFilterUpdate {
    companion object
}

object FfiConverterTypeSpaceFilterUpdate : FfiConverterRustBuffer<SpaceFilterUpdate> {
    override fun read(buf: ByteBuffer): SpaceFilterUpdate {
        // The 4-byte tag is consumed first, so the buffer position has moved by four when the
        // RuntimeException is thrown.
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * With no subclasses there is no branch to take, so sizing and writing both raise
     * NoWhenBranchMatchedException.
     */
    override fun allocationSize_I7RO_PI(value: SpaceFilterUpdate): Long = throw NoWhenBranchMatchedException()

    override fun write(value: SpaceFilterUpdate, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): SpaceFilterUpdate = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SpaceFilterUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceFilterUpdate = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceFilterUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Decodes lists of updates, such as those handed to SpaceServiceSpaceFiltersListener, element by
 * element through FfiConverterTypeSpaceFilterUpdate.
 */
object FfiConverterSequenceTypeSpaceFilterUpdate : FfiConverterSequence<SpaceFilterUpdate>(FfiConverterTypeSpaceFilterUpdate)
