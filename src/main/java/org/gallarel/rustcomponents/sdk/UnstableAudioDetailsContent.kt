package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class UnstableAudioDetailsContent {
    override fun equals(other: Any?): Boolean {
        return other is UnstableAudioDetailsContent
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeUnstableAudioDetailsContent : FfiConverterRustBuffer<UnstableAudioDetailsContent> {
    override fun read(buf: ByteBuffer): UnstableAudioDetailsContent = UnstableAudioDetailsContent()

    override fun allocationSize_I7RO_PI(value: UnstableAudioDetailsContent): Long = 0L

    override fun write(value: UnstableAudioDetailsContent, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): UnstableAudioDetailsContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: UnstableAudioDetailsContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): UnstableAudioDetailsContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: UnstableAudioDetailsContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
