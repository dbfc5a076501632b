/*
 * Models a room join rule as a sealed class with four payload-free objects and three variants that
 * carry data. It is encoded as a 4-byte tag from 1 to 7 followed by the variant's payload. read,
 * write and allocationSize each switch on the variant, and the tag numbers in all three must
 * agree.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class JoinRule {
    object Public : JoinRule()

    object Private : JoinRule()

    object Knock : JoinRule()

    object Invite : JoinRule()

    data class Restricted(
        val `rules`: List<AllowRule>
    ) : JoinRule() {
        companion object
    }

    data class KnockRestricted(
        val `rules`: List<AllowRule>
    ) : JoinRule() {
        companion object
    }

    data class Custom(
        val `repr`: kotlin.String
    ) : JoinRule() {
        companion object
    }

    companion object
}

object FfiConverterTypeJoinRule : FfiConverterRustBuffer<JoinRule> {
    override fun read(buf: ByteBuffer): JoinRule {
        // Tags 1 to 4 return the shared singletons, 5 and 6 read a list of AllowRule after the
        // tag, and 7 reads the custom string. Any other tag throws.
        return when (buf.getInt()) {
            1 -> JoinRule.Public
            2 -> JoinRule.Private
            3 -> JoinRule.Knock
            4 -> JoinRule.Invite
            5 -> JoinRule.Restricted(
                FfiConverterSequenceTypeAllowRule.INSTANCE.read(buf),
            )
            6 -> JoinRule.KnockRestricted(
                FfiConverterSequenceTypeAllowRule.INSTANCE.read(buf),
            )
            7 -> JoinRule.Custom(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The objects cost only their 4-byte tag, and payload variants add the payload size, so a
     * Restricted rule costs 4 plus the encoded size of its rule list. Because this when is an
     * expression, a new subclass fails to compile until it is given a size here.
     */
    override fun allocationSize_I7RO_PI(value: JoinRule): Long = when (value) {
        is JoinRule.Public -> 4L
        is JoinRule.Private -> 4L
        is JoinRule.Knock -> 4L
        is JoinRule.Invite -> 4L
        is JoinRule.Restricted -> (
            4L +
            FfiConverterSequenceTypeAllowRule.INSTANCE.allocationSize_I7RO_PI(value.`rules`)
        )
        is JoinRule.KnockRestricted -> (
            4L +
            FfiConverterSequenceTypeAllowRule.INSTANCE.allocationSize_I7RO_PI(value.`rules`)
        )
        is JoinRule.Custom -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`repr`)
        )
    }

    /**
     * Each branch writes the tag that read maps back to the same variant, then writes its payload.
     * Restricted and KnockRestricted have the same payload shape and differ only in tag.
     */
    override fun write(value: JoinRule, buf: ByteBuffer) {
        when (value) {
            is JoinRule.Public -> {
                buf.putInt(1)
            }
            is JoinRule.Private -> {
                buf.putInt(2)
            }
            is JoinRule.Knock -> {
                buf.putInt(3)
            }
            is JoinRule.Invite -> {
                buf.putInt(4)
            }
            is JoinRule.Restricted -> {
                buf.putInt(5)
                FfiConverterSequenceTypeAllowRule.INSTANCE.write(value.`rules`, buf)
            }
            is JoinRule.KnockRestricted -> {
                buf.putInt(6)
                FfiConverterSequenceTypeAllowRule.INSTANCE.write(value.`rules`, buf)
            }
            is JoinRule.Custom -> {
                buf.putInt(7)
                FfiConverterString.INSTANCE.write(value.`repr`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): JoinRule = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: JoinRule): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): JoinRule = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: JoinRule): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
