/*
 * Carries an image message: a required filename and MediaSource, plus an optional caption,
 * formatted caption and ImageInfo. The converter writes the five fields in declaration order, and
 * read rebuilds them the same way. The nested ImageInfo is encoded by its own optional converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class ImageMessageContent(
    var `filename`: kotlin.String,
    var `caption`: kotlin.String?,
    var `formattedCaption`: FormattedBody?,
    var `source`: MediaSource,
    var `info`: ImageInfo?
) : Disposable {
    /**
     * Every field is forwarded, so the nested source and info are passed on as well.
     */
    override fun destroy() {
        Disposable.destroy(this.`filename`, this.`caption`, this.`formattedCaption`, this.`source`, this.`info`)
    }

    companion object
}

object FfiConverterTypeImageMessageContent : FfiConverterRustBuffer<ImageMessageContent> {
    override fun read(buf: ByteBuffer): ImageMessageContent {
        // filename and source are read with non-optional converters, so the buffer must hold both.
        // Only caption, formattedCaption and info are nullable.
        return ImageMessageContent(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterTypeMediaSource.read(buf),
            FfiConverterOptionalTypeImageInfo.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: ImageMessageContent): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`filename`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`caption`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formattedCaption`) +
            FfiConverterTypeMediaSource.allocationSize_I7RO_PI(value.`source`) +
            FfiConverterOptionalTypeImageInfo.allocationSize_I7RO_PI(value.`info`)
    )

    /**
     * This uses the same order as read. Changing it here without changing read would misparse
     * every later field.
     */
    override fun write(value: ImageMessageContent, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`filename`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`caption`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
        FfiConverterTypeMediaSource.write(value.`source`, buf)
        FfiConverterOptionalTypeImageInfo.write(value.`info`, buf)
    }

    /**
     * lift and lower delegate to the interface's default implementations with this converter.
     */
    override fun lift(value: RustBuffer.ByValue): ImageMessageContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ImageMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ImageMessageContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ImageMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
