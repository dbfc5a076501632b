/*
 * PushCondition is a sealed class with no subclasses, so no value of it can be built here and its
 * converter raises on every path. read consumes the 4-byte tag and throws RuntimeException.
 * allocationSize_I7RO_PI and write throw NoWhenBranchMatchedException. The sequence converter uses
 * this converter for lists.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class PushCondition {
    companion object
}

object FfiConverterTypePushCondition : FfiConverterRustBuffer<PushCondition> {
    override fun read(buf: ByteBuffer): PushCondition {
        // The tag is consumed before the throw, so the buffer position advances 4 bytes even
        // though no value results.
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: PushCondition): Long = throw NoWhenBranchMatchedException()

    override fun write(value: PushCondition, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): PushCondition = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PushCondition): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PushCondition = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PushCondition): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterSequenceTypePushCondition : FfiConverterSequence<PushCondition>(FfiConverterTypePushCondition)
