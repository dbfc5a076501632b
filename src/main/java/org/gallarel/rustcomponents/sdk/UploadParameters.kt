/*
 * Bundles an upload's source with optional plain and formatted captions, mentions and reply event
 * id, and converts it to and from a RustBuffer. read, write and allocationSize_I7RO_PI each walk
 * the five fields in one fixed order, which is the serialized layout, so a change to any of them
 * has to be made in all three. The remaining lift and lower methods delegate to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class UploadParameters(
    /**
     * Source from which to upload data
     */
    var `source`: UploadSource,
    /**
     * Optional non-formatted caption, for clients that support it.
     */
    var `caption`: kotlin.String?,
    /**
     * Optional HTML-formatted caption, for clients that support it.
     */
    var `formattedCaption`: FormattedBody?,
    /**
     * Optional intentional mentions to be sent with the media.
     */
    var `mentions`: Mentions?,
    /**
     * Optional Event ID to reply to.
     */
    var `inReplyTo`: kotlin.String?
) {
    companion object
}

object FfiConverterTypeUploadParameters : FfiConverterRustBuffer<UploadParameters> {
    /**
     * Optional fields go through Optional converters so null survives a round trip; caption and
     * inReplyTo both use FfiConverterOptionalString.
     */
    override fun read(buf: ByteBuffer): UploadParameters {
        return UploadParameters(
            FfiConverterTypeUploadSource.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterOptionalTypeMentions.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
        )
    }

    /**
     * Must equal the exact byte count write produces, so it sums the same five converters.
     */
    override fun allocationSize_I7RO_PI(value: UploadParameters): Long = (
            FfiConverterTypeUploadSource.INSTANCE.allocationSize_I7RO_PI(value.`source`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`caption`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formattedCaption`) +
            FfiConverterOptionalTypeMentions.allocationSize_I7RO_PI(value.`mentions`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`inReplyTo`)
    )

    /**
     * Order matches read: source, caption, formattedCaption, mentions, inReplyTo; any mismatch
     * shifts every later field.
     */
    override fun write(value: UploadParameters, buf: ByteBuffer) {
        FfiConverterTypeUploadSource.INSTANCE.write(value.`source`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`caption`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
        FfiConverterOptionalTypeMentions.write(value.`mentions`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`inReplyTo`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): UploadParameters = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: UploadParameters): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): UploadParameters = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: UploadParameters): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
