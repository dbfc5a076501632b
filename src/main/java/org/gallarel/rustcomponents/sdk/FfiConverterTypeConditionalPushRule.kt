/*
 * Encodes a ConditionalPushRule as its five fields back to back, with no tag or length of its own:
 * actions, default, enabled, ruleId, then conditions, each through its field's converter. read,
 * write and allocationSize_I7RO_PI list the fields in that one order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeConditionalPushRule : FfiConverterRustBuffer<ConditionalPushRule> {
    override fun read(buf: ByteBuffer): ConditionalPushRule {
        // Arguments are passed by position, so they must stay in the order of the constructor's
        // parameters and of write.
        return ConditionalPushRule(
            FfiConverterSequenceTypeAction.INSTANCE.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterSequenceTypePushCondition.read(buf),
        )
    }

    /**
     * The total is the sum of the five field sizes, so any change to the field set must be made
     * here as well as in read and write.
     */
    override fun allocationSize_I7RO_PI(value: ConditionalPushRule): Long = (
            FfiConverterSequenceTypeAction.INSTANCE.allocationSize_I7RO_PI(value.`actions`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`default`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`enabled`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`ruleId`) +
            FfiConverterSequenceTypePushCondition.allocationSize_I7RO_PI(value.`conditions`)
    )

    override fun write(value: ConditionalPushRule, buf: ByteBuffer) {
        FfiConverterSequenceTypeAction.INSTANCE.write(value.`actions`, buf)
        FfiConverterBoolean.write(value.`default`, buf)
        FfiConverterBoolean.write(value.`enabled`, buf)
        FfiConverterString.INSTANCE.write(value.`ruleId`, buf)
        // conditions come last, after ruleId, matching read.
        FfiConverterSequenceTypePushCondition.write(value.`conditions`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): ConditionalPushRule = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ConditionalPushRule): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ConditionalPushRule = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ConditionalPushRule): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
