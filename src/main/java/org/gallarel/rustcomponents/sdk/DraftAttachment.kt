/*
 * Models a media attachment in a draft as one of four variants, each pairing type-specific info
 * with a file path, and converts it to and from a RustBuffer. The encoding is an Int tag from 1 to
 * 4 followed by the variant's fields in declaration order. read, allocationSize_I7RO_PI and write
 * must agree on that numbering and field order, or each side would decode the other's bytes
 * wrongly. Image and Video also carry an optional thumbnail path.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class DraftAttachment {
    data class Audio(
        val `audioInfo`: AudioInfo,
        val `file`: kotlin.String
    ) : DraftAttachment() {
        companion object
    }

    data class File(
        val `fileInfo`: FileInfo,
        val `file`: kotlin.String
    ) : DraftAttachment() {
        companion object
    }

    /**
     * thumbnailPath may be null. It is encoded through FfiConverterOptionalString rather than
     * FfiConverterString, and Video handles it the same way.
     */
    data class Image(
        val `imageInfo`: ImageInfo,
        val `file`: kotlin.String,
        val `thumbnailPath`: kotlin.String?
    ) : DraftAttachment() {
        companion object
    }

    data class Video(
        val `videoInfo`: VideoInfo,
        val `file`: kotlin.String,
        val `thumbnailPath`: kotlin.String?
    ) : DraftAttachment() {
        companion object
    }

    companion object
}

object FfiConverterTypeDraftAttachment : FfiConverterRustBuffer<DraftAttachment> {
    override fun read(buf: ByteBuffer): DraftAttachment {
        // The tag picks the variant: 1 Audio, 2 File, 3 Image, 4 Video. The fields are then read
        // in the order write puts them, and any other tag throws RuntimeException.
        return when (buf.getInt()) {
            1 -> DraftAttachment.Audio(
                FfiConverterTypeAudioInfo.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
            )
            2 -> DraftAttachment.File(
                FfiConverterTypeFileInfo.read(buf),
                FfiConverterString.INSTANCE.read(buf),
            )
            3 -> DraftAttachment.Image(
                FfiConverterTypeImageInfo.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
            )
            4 -> DraftAttachment.Video(
                FfiConverterTypeVideoInfo.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The size is the 4-byte tag plus each field's size from its own converter. For example, a
     * File costs 4 + the FileInfo size + the path string's size. Image and Video add whatever
     * FfiConverterOptionalString reports for the thumbnail.
     */
    override fun allocationSize_I7RO_PI(value: DraftAttachment): Long = when (value) {
        is DraftAttachment.Audio -> (
            4L +
            FfiConverterTypeAudioInfo.INSTANCE.allocationSize_I7RO_PI(value.`audioInfo`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`file`)
        )
        is DraftAttachment.File -> (
            4L +
            FfiConverterTypeFileInfo.allocationSize_I7RO_PI(value.`fileInfo`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`file`)
        )
        is DraftAttachment.Image -> (
            4L +
            FfiConverterTypeImageInfo.allocationSize_I7RO_PI(value.`imageInfo`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`file`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`thumbnailPath`)
        )
        is DraftAttachment.Video -> (
            4L +
            FfiConverterTypeVideoInfo.INSTANCE.allocationSize_I7RO_PI(value.`videoInfo`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`file`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`thumbnailPath`)
        )
    }

    /**
     * Writes the tag first, then the fields in declaration order. Reordering anything here without
     * changing read the same way would misalign every later field in the buffer.
     */
    override fun write(value: DraftAttachment, buf: ByteBuffer) {
        when (value) {
            is DraftAttachment.Audio -> {
                buf.putInt(1)
                FfiConverterTypeAudioInfo.INSTANCE.write(value.`audioInfo`, buf)
                FfiConverterString.INSTANCE.write(value.`file`, buf)
            }
            is DraftAttachment.File -> {
                buf.putInt(2)
                FfiConverterTypeFileInfo.write(value.`fileInfo`, buf)
                FfiConverterString.INSTANCE.write(value.`file`, buf)
            }
            is DraftAttachment.Image -> {
                buf.putInt(3)
                FfiConverterTypeImageInfo.write(value.`imageInfo`, buf)
                FfiConverterString.INSTANCE.write(value.`file`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`thumbnailPath`, buf)
            }
            is DraftAttachment.Video -> {
                buf.putInt(4)
                FfiConverterTypeVideoInfo.INSTANCE.write(value.`videoInfo`, buf)
                FfiConverterString.INSTANCE.write(value.`file`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`thumbnailPath`, buf)
            }
        }
    }

    /**
     * These four RustBuffer-level methods hand this converter to the shared defaults in
     * FfiConverterRustBuffer.DefaultImpls.
     */
    override fun lift(value: RustBuffer.ByValue): DraftAttachment = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: DraftAttachment): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): DraftAttachment = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: DraftAttachment): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
