/*
 * Converts RuleKind values to and from the byte layout shared with Rust. The layout is a 4-byte
 * integer tag, 1 to 5 for the payload-free kinds and 6 for Custom, and only Custom follows the tag
 * with a string. read, allocationSize_I7RO_PI and write must agree tag for tag. The four
 * RustBuffer entry points pass this converter to the FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRuleKind : FfiConverterRustBuffer<RuleKind> {
    override fun read(buf: ByteBuffer): RuleKind {
        // Any tag outside 1 to 6 throws a RuntimeException, so a kind known to only one side fails
        // here instead of being misread as another kind.
        return when (buf.getInt()) {
            1 -> RuleKind.Override
            2 -> RuleKind.Sender
            3 -> RuleKind.Underride
            4 -> RuleKind.Content
            5 -> RuleKind.Room
            // The string is read right after the tag; for Custom("x") write emits tag 6 then the
            // string, and the size is 4 plus whatever FfiConverterString reports for "x".
            6 -> RuleKind.Custom(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize_I7RO_PI(value: RuleKind): Long = when (value) {
        is RuleKind.Override -> 4L
        is RuleKind.Sender -> 4L
        is RuleKind.Underride -> 4L
        is RuleKind.Content -> 4L
        is RuleKind.Room -> 4L
        is RuleKind.Custom -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`value`)
        )
    }

    override fun write(value: RuleKind, buf: ByteBuffer) {
        when (value) {
            is RuleKind.Override -> {
                buf.putInt(1)
            }
            is RuleKind.Sender -> {
                buf.putInt(2)
            }
            is RuleKind.Underride -> {
                buf.putInt(3)
            }
            is RuleKind.Content -> {
                buf.putInt(4)
            }
            is RuleKind.Room -> {
                buf.putInt(5)
            }
            is RuleKind.Custom -> {
                buf.putInt(6)
                FfiConverterString.INSTANCE.write(value.`value`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): RuleKind = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RuleKind): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RuleKind = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RuleKind): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
