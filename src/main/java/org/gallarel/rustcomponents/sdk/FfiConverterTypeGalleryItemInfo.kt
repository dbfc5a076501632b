/*
 * Encodes GalleryItemInfo, one of four media item kinds, as a 4-byte tag followed by that kind's
 * fields. Image (1) and Video (2) carry six fields: a media info record, an upload source, an
 * optional caption, an optional formatted caption, optional extra content JSON and an optional
 * thumbnail source. Audio (3) and File (4) carry the same fields except the thumbnail source.
 * read, write and allocationSize_I7RO_PI each switch on the variant, and they must agree on the
 * tag numbers and on the field order within each branch.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeGalleryItemInfo : FfiConverterRustBuffer<GalleryItemInfo> {
    override fun read(buf: ByteBuffer): GalleryItemInfo {
        // The leading tag decides which constructor is called and how many fields follow; any tag
        // other than 1 to 4 throws a RuntimeException.
        return when (buf.getInt()) {
            // The six reads feed the Image constructor by position, so their order must match the
            // constructor's parameters and the writes in the Image branch of write.
            1 -> GalleryItemInfo.Image(
                FfiConverterTypeImageInfo.read(buf),
                FfiConverterTypeUploadSource.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeFormattedBody.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeUploadSource.INSTANCE.read(buf),
            )
            // Video follows the same six-field pattern as Image, with a VideoInfo as its first
            // field.
            2 -> GalleryItemInfo.Video(
                FfiConverterTypeVideoInfo.INSTANCE.read(buf),
                FfiConverterTypeUploadSource.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeFormattedBody.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeUploadSource.INSTANCE.read(buf),
            )
            // Audio and File read five fields and no thumbnail source. Reading a sixth field here
            // would consume the start of whatever follows in the buffer.
            3 -> GalleryItemInfo.Audio(
                FfiConverterTypeAudioInfo.INSTANCE.read(buf),
                FfiConverterTypeUploadSource.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeFormattedBody.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
            )
            // File's first field uses FfiConverterTypeFileInfo, which is the four-optional-field
            // FileInfo layout.
            4 -> GalleryItemInfo.File(
                FfiConverterTypeFileInfo.read(buf),
                FfiConverterTypeUploadSource.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeFormattedBody.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each branch adds 4 bytes for the tag to the sizes of exactly the fields that write emits for
     * that variant: six field sizes for Image and Video, five for Audio and File.
     */
    override fun allocationSize_I7RO_PI(value: GalleryItemInfo): Long = when (value) {
        is GalleryItemInfo.Image -> (
            4L +
            FfiConverterTypeImageInfo.allocationSize_I7RO_PI(value.`imageInfo`) +
            FfiConverterTypeUploadSource.INSTANCE.allocationSize_I7RO_PI(value.`source`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`caption`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formattedCaption`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`extraContentJson`) +
            FfiConverterOptionalTypeUploadSource.INSTANCE.allocationSize_I7RO_PI(value.`thumbnailSource`)
        )
        is GalleryItemInfo.Video -> (
            4L +
            FfiConverterTypeVideoInfo.INSTANCE.allocationSize_I7RO_PI(value.`videoInfo`) +
            FfiConverterTypeUploadSource.INSTANCE.allocationSize_I7RO_PI(value.`source`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`caption`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formattedCaption`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`extraContentJson`) +
            FfiConverterOptionalTypeUploadSource.INSTANCE.allocationSize_I7RO_PI(value.`thumbnailSource`)
        )
        is GalleryItemInfo.Audio -> (
            4L +
            FfiConverterTypeAudioInfo.INSTANCE.allocationSize_I7RO_PI(value.`audioInfo`) +
            FfiConverterTypeUploadSource.INSTANCE.allocationSize_I7RO_PI(value.`source`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`caption`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formattedCaption`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`extraContentJson`)
        )
        is GalleryItemInfo.File -> (
            4L +
            FfiConverterTypeFileInfo.allocationSize_I7RO_PI(value.`fileInfo`) +
            FfiConverterTypeUploadSource.INSTANCE.allocationSize_I7RO_PI(value.`source`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`caption`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formattedCaption`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`extraContentJson`)
        )
    }

    /**
     * write emits the tag first, then the variant's fields in the same order read consumes them.
     */
    override fun write(value: GalleryItemInfo, buf: ByteBuffer) {
        when (value) {
            is GalleryItemInfo.Image -> {
                buf.putInt(1)
                FfiConverterTypeImageInfo.write(value.`imageInfo`, buf)
                FfiConverterTypeUploadSource.INSTANCE.write(value.`source`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`caption`, buf)
                FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`extraContentJson`, buf)
                // thumbnailSource is written only for Image and Video, which matches the sixth
                // read in their read branches.
                FfiConverterOptionalTypeUploadSource.INSTANCE.write(value.`thumbnailSource`, buf)
            }
            is GalleryItemInfo.Video -> {
                buf.putInt(2)
                FfiConverterTypeVideoInfo.INSTANCE.write(value.`videoInfo`, buf)
                FfiConverterTypeUploadSource.INSTANCE.write(value.`source`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`caption`, buf)
                FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`extraContentJson`, buf)
                FfiConverterOptionalTypeUploadSource.INSTANCE.write(value.`thumbnailSource`, buf)
            }
            is GalleryItemInfo.Audio -> {
                // Audio is tag 3; its info comes from FfiConverterTypeAudioInfo, and like File it
                // writes no thumbnail source.
                buf.putInt(3)
                FfiConverterTypeAudioInfo.INSTANCE.write(value.`audioInfo`, buf)
                FfiConverterTypeUploadSource.INSTANCE.write(value.`source`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`caption`, buf)
                FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`extraContentJson`, buf)
            }
            is GalleryItemInfo.File -> {
                // File is tag 4 and uses FfiConverterTypeFileInfo, so a change to FileInfo's
                // layout also changes this encoding.
                buf.putInt(4)
                FfiConverterTypeFileInfo.write(value.`fileInfo`, buf)
                FfiConverterTypeUploadSource.INSTANCE.write(value.`source`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`caption`, buf)
                FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`extraContentJson`, buf)
            }
        }
    }

    /**
     * These RustBuffer entry points delegate to FfiConverterRustBuffer's default implementations,
     * passing this object as the converter to use.
     */
    override fun lift(value: RustBuffer.ByValue): GalleryItemInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: GalleryItemInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GalleryItemInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GalleryItemInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
