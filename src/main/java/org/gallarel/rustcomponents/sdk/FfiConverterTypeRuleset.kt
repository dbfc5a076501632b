/*
 * Serializes a Ruleset as five rule lists laid end to end, with no tag or length prefix of its
 * own, in the order content, override, room, sender, underride. Each list goes through its
 * sequence converter, so the size is simply the sum of the five list sizes. read rebuilds the
 * value positionally from the same order that write uses.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRuleset : FfiConverterRustBuffer<Ruleset> {
    override fun read(buf: ByteBuffer): Ruleset {
        // Arguments are positional. room and sender share the SimplePushRule sequence converter,
        // and override and underride share the conditional one, so swapping either pair still
        // compiles but silently exchanges the two lists.
        return Ruleset(
            FfiConverterSequenceTypePatternedPushRule.read(buf),
            FfiConverterSequenceTypeConditionalPushRule.INSTANCE.read(buf),
            FfiConverterSequenceTypeSimplePushRule.read(buf),
            FfiConverterSequenceTypeSimplePushRule.read(buf),
            FfiConverterSequenceTypeConditionalPushRule.INSTANCE.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: Ruleset): Long = (
            FfiConverterSequenceTypePatternedPushRule.allocationSize_I7RO_PI(value.`content`) +
            FfiConverterSequenceTypeConditionalPushRule.INSTANCE.allocationSize_I7RO_PI(value.`override`) +
            FfiConverterSequenceTypeSimplePushRule.allocationSize_I7RO_PI(value.`room`) +
            FfiConverterSequenceTypeSimplePushRule.allocationSize_I7RO_PI(value.`sender`) +
            FfiConverterSequenceTypeConditionalPushRule.INSTANCE.allocationSize_I7RO_PI(value.`underride`)
    )

    override fun write(value: Ruleset, buf: ByteBuffer) {
        FfiConverterSequenceTypePatternedPushRule.write(value.`content`, buf)
        FfiConverterSequenceTypeConditionalPushRule.INSTANCE.write(value.`override`, buf)
        FfiConverterSequenceTypeSimplePushRule.write(value.`room`, buf)
        FfiConverterSequenceTypeSimplePushRule.write(value.`sender`, buf)
        FfiConverterSequenceTypeConditionalPushRule.INSTANCE.write(value.`underride`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): Ruleset = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Ruleset): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Ruleset = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Ruleset): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
