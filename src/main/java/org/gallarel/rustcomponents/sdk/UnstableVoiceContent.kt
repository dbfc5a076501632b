/*
 * Represents voice content as a value with no fields; every instance is equal to every other, and
 * the converter stores nothing.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class UnstableVoiceContent {
    override fun equals(other: Any?): Boolean {
        return other is UnstableVoiceContent
    }

    override fun hashCode(): Int {
        // A single hash for the whole class matches equals, which ignores instance identity.
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeUnstableVoiceContent : FfiConverterRustBuffer<UnstableVoiceContent> {
    /**
     * Builds a new empty instance without moving buf's position.
     */
    override fun read(buf: ByteBuffer): UnstableVoiceContent = UnstableVoiceContent()

    /**
     * Zero bytes, since write puts nothing into buf.
     */
    override fun allocationSize_I7RO_PI(value: UnstableVoiceContent): Long = 0L

    override fun write(value: UnstableVoiceContent, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): UnstableVoiceContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: UnstableVoiceContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): UnstableVoiceContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: UnstableVoiceContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
