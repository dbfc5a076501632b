/*
 * Defines SimplePushRule, which has no fields, and its converters: it takes zero bytes, write
 * emits nothing, and read returns a new instance without touching the buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class SimplePushRule {
    /**
     * With no state to compare, any two SimplePushRule instances are equal, and hashCode uses the
     * class's hash so equal objects share it.
     */
    override fun equals(other: Any?): Boolean {
        return other is SimplePushRule
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeSimplePushRule : FfiConverterRustBuffer<SimplePushRule> {
    override fun read(buf: ByteBuffer): SimplePushRule = SimplePushRule()

    override fun allocationSize_I7RO_PI(value: SimplePushRule): Long = 0L

    override fun write(value: SimplePushRule, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): SimplePushRule = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SimplePushRule): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SimplePushRule = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SimplePushRule): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Encodes List<SimplePushRule> through the generic sequence converter, which handles the elements
 * with FfiConverterTypeSimplePushRule.
 */
object FfiConverterSequenceTypeSimplePushRule : FfiConverterSequence<SimplePushRule>(FfiConverterTypeSimplePushRule)
