/*
 * Holds a duration and a list of UShort waveform values and serializes them in a fixed order:
 * duration first, then the waveform sequence.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Data class equality compares both the duration and the whole waveform list element by element.
 */
data class UnstableAudioDetailsContent(
    var `duration`: java.time.Duration,
    var `waveform`: List<kotlin.UShort>
) {
    companion object
}

object FfiConverterTypeUnstableAudioDetailsContent : FfiConverterRustBuffer<UnstableAudioDetailsContent> {
    /**
     * Reads in the same order that write uses; swapping the two would misread the bytes.
     */
    override fun read(buf: ByteBuffer): UnstableAudioDetailsContent =
        UnstableAudioDetailsContent(FfiConverterDuration.read(buf), FfiConverterSequenceUShort.read(buf))

    /**
     * Must equal the bytes write produces, hence the sum over the same two fields.
     */
    override fun allocationSize_I7RO_PI(value: UnstableAudioDetailsContent): Long =
        FfiConverterDuration.allocationSize_I7RO_PI(value.`duration`) + FfiConverterSequenceUShort.allocationSize_I7RO_PI(value.`waveform`)

    override fun write(value: UnstableAudioDetailsContent, buf: ByteBuffer) {
        FfiConverterDuration.write(value.`duration`, buf)
        FfiConverterSequenceUShort.write(value.`waveform`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): UnstableAudioDetailsContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: UnstableAudioDetailsContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): UnstableAudioDetailsContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: UnstableAudioDetailsContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
