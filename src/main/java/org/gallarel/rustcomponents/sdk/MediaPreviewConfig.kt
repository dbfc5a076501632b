/*
 * Holds two optional settings, a MediaPreviews value and an InviteAvatars value, and converts them
 * to and from the byte layout passed across the Rust boundary. read, write and
 * allocationSize_I7RO_PI all visit the fields in the same order, previews first and invite avatars
 * second, so the three must change together. Each field goes through its optional converter, so
 * either may be null.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class MediaPreviewConfig(
    var `mediaPreviews`: MediaPreviews?,
    var `inviteAvatars`: InviteAvatars?
) {
    companion object
}

object FfiConverterTypeMediaPreviewConfig : FfiConverterRustBuffer<MediaPreviewConfig> {
    /**
     * Reads in the same order write uses; reading avatars before previews would misparse the
     * buffer.
     */
    override fun read(buf: ByteBuffer): MediaPreviewConfig {
        return MediaPreviewConfig(
            FfiConverterOptionalTypeMediaPreviews.read(buf),
            FfiConverterOptionalTypeInviteAvatars.read(buf),
        )
    }

    /**
     * The size is the sum of the two field sizes, computed by the same optional converters that
     * write uses.
     */
    override fun allocationSize_I7RO_PI(value: MediaPreviewConfig): Long = (
            FfiConverterOptionalTypeMediaPreviews.allocationSize_I7RO_PI(value.`mediaPreviews`) +
            FfiConverterOptionalTypeInviteAvatars.allocationSize_I7RO_PI(value.`inviteAvatars`)
    )

    override fun write(value: MediaPreviewConfig, buf: ByteBuffer) {
        FfiConverterOptionalTypeMediaPreviews.write(value.`mediaPreviews`, buf)
        FfiConverterOptionalTypeInviteAvatars.write(value.`inviteAvatars`, buf)
    }

    /**
     * These four pass this converter to the shared default implementations rather than handling
     * buffers themselves.
     */
    override fun lift(value: RustBuffer.ByValue): MediaPreviewConfig = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MediaPreviewConfig): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MediaPreviewConfig = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MediaPreviewConfig): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
