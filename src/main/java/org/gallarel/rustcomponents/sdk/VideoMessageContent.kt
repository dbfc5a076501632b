/*
 * Holds a video message's filename, captions, media source and optional VideoInfo, and serializes
 * it for Rust field by field. read, write and allocationSize walk the same five fields in
 * constructor order, each through its own converter. Nullable fields go through the optional
 * converters.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class VideoMessageContent(
    var `filename`: kotlin.String,
    var `caption`: kotlin.String?,
    var `formattedCaption`: FormattedBody?,
    var `source`: MediaSource,
    var `info`: VideoInfo?
) : Disposable {
    /**
     * Covers every field, so disposing of the message also reaches its MediaSource and VideoInfo.
     */
    override fun destroy() {
        Disposable.destroy(this.`filename`, this.`caption`, this.`formattedCaption`, this.`source`, this.`info`)
    }

    companion object
}

/**
 * Wraps FfiConverterTypeVideoInfo so that info may be null.
 */
object FfiConverterOptionalTypeVideoInfo : FfiConverterOptional<VideoInfo>(FfiConverterTypeVideoInfo.INSTANCE)

object FfiConverterTypeVideoMessageContent : FfiConverterRustBuffer<VideoMessageContent> {
    override fun read(buf: ByteBuffer): VideoMessageContent {
        // Argument order is read order: filename, caption, formattedCaption, source, info. It must
        // match the order in write.
        return VideoMessageContent(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterTypeMediaSource.read(buf),
            FfiConverterOptionalTypeVideoInfo.read(buf),
        )
    }

    /**
     * Sums each field's encoded size, using the same converters that write uses, so the buffer
     * fits exactly what write puts in.
     */
    override fun allocationSize_I7RO_PI(value: VideoMessageContent): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`filename`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`caption`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formattedCaption`) +
            FfiConverterTypeMediaSource.allocationSize_I7RO_PI(value.`source`) +
            FfiConverterOptionalTypeVideoInfo.allocationSize_I7RO_PI(value.`info`)
    )

    /**
     * A field written out of this order would be read back into the wrong field, so this order
     * must stay aligned with read.
     */
    override fun write(value: VideoMessageContent, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`filename`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`caption`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
        FfiConverterTypeMediaSource.write(value.`source`, buf)
        FfiConverterOptionalTypeVideoInfo.write(value.`info`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): VideoMessageContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: VideoMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): VideoMessageContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: VideoMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
