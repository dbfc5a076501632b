/*
 * Holds the optional caption, formatted caption, mentions and reply target for a gallery upload.
 * It converts them to the Rust layout as four optional fields in that fixed order. Every field,
 * null or not, is encoded by its Optional converter, so the size is the sum of the four per-field
 * sizes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class GalleryUploadParameters(
    var `caption`: kotlin.String?,
    var `formattedCaption`: FormattedBody?,
    var `mentions`: Mentions?,
    var `inReplyTo`: kotlin.String?
) {
    companion object
}

object FfiConverterTypeGalleryUploadParameters : FfiConverterRustBuffer<GalleryUploadParameters> {
    override fun read(buf: ByteBuffer): GalleryUploadParameters {
        // caption and inReplyTo are both optional strings, so swapping their positions here or in
        // write would compile and silently exchange them.
        return GalleryUploadParameters(
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterOptionalTypeMentions.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: GalleryUploadParameters): Long = (
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`caption`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formattedCaption`) +
            FfiConverterOptionalTypeMentions.allocationSize_I7RO_PI(value.`mentions`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`inReplyTo`)
    )

    override fun write(value: GalleryUploadParameters, buf: ByteBuffer) {
        FfiConverterOptionalString.INSTANCE.write(value.`caption`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
        FfiConverterOptionalTypeMentions.write(value.`mentions`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`inReplyTo`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): GalleryUploadParameters = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: GalleryUploadParameters): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GalleryUploadParameters = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GalleryUploadParameters): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
