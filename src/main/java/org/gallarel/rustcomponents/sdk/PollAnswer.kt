/*
 * Carries one poll answer as an id and its text. It is converted by writing the two strings back
 * to back, and the sequence converter builds answer lists on top of it.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class PollAnswer(
    var `id`: kotlin.String,
    var `text`: kotlin.String
) {
    companion object
}

object FfiConverterTypePollAnswer : FfiConverterRustBuffer<PollAnswer> {
    /**
     * Kotlin evaluates constructor arguments left to right. The first string read therefore
     * becomes id and the second becomes text, matching the order that write uses.
     */
    override fun read(buf: ByteBuffer): PollAnswer = PollAnswer(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf))

    override fun allocationSize_I7RO_PI(value: PollAnswer): Long =
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`id`) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`text`)

    override fun write(value: PollAnswer, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`id`, buf)
        FfiConverterString.INSTANCE.write(value.`text`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): PollAnswer = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PollAnswer): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PollAnswer = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PollAnswer): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterSequenceTypePollAnswer : FfiConverterSequence<PollAnswer>(FfiConverterTypePollAnswer)
