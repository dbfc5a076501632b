/*
 * PatternedPushRule has no fields, so any two instances are equal and share the class hash code.
 * Its encoding is empty: write adds no bytes, allocationSize_I7RO_PI reports 0, and read returns a
 * new instance without touching the buffer. The sequence converter builds lists of it on top of
 * this element converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class PatternedPushRule {
    override fun equals(other: Any?): Boolean {
        return other is PatternedPushRule
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypePatternedPushRule : FfiConverterRustBuffer<PatternedPushRule> {
    /**
     * Reads nothing, so the buffer position stays at the start of whatever value comes next.
     */
    override fun read(buf: ByteBuffer): PatternedPushRule = PatternedPushRule()

    override fun allocationSize_I7RO_PI(value: PatternedPushRule): Long = 0L

    override fun write(value: PatternedPushRule, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): PatternedPushRule = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PatternedPushRule): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PatternedPushRule = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PatternedPushRule): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterSequenceTypePatternedPushRule : FfiConverterSequence<PatternedPushRule>(FfiConverterTypePatternedPushRule)
