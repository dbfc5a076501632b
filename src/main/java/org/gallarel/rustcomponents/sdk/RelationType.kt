/*
 * Declares RelationType with no variants, and its converter accordingly has no case to decode or
 * encode.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class RelationType {
    companion object
}

object FfiConverterTypeRelationType : FfiConverterRustBuffer<RelationType> {
    override fun read(buf: ByteBuffer): RelationType {
        // The 4-byte tag is consumed before the throw, so every read ends in a RuntimeException
        // whatever the tag.
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * There is no variant to measure or write, so both methods throw NoWhenBranchMatchedException.
     */
    override fun allocationSize_I7RO_PI(value: RelationType): Long = throw NoWhenBranchMatchedException()

    override fun write(value: RelationType, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): RelationType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RelationType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RelationType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RelationType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
