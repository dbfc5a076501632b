/*
 * Defines the gallery message model and its converters. A GalleryMessageContent holds a body, an
 * optional formatted body and a list of GalleryItemType items. Each item is an image, audio, video
 * or file content, or Other with two strings. FfiConverterTypeGalleryMessageContent writes the
 * three fields in order and hands the list to FfiConverterSequenceTypeGalleryItemType, which calls
 * FfiConverterTypeGalleryItemType for each element. Items travel as a 4-byte tag from 1 to 5
 * followed by the variant's content, so read, size and write must give each variant the same tag.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * The fields are var, so a value can change after it is built. allocationSize_I7RO_PI and write
 * each read the fields at call time, so the value must not change between sizing and writing.
 */
data class GalleryMessageContent(
    var `body`: kotlin.String,
    var `formatted`: FormattedBody?,
    var `itemtypes`: List<GalleryItemType>
) {
    /**
     * The empty companion lets extension members be declared on GalleryMessageContent itself.
     */
    companion object
}

sealed class GalleryItemType {
    data class Image(
        val `content`: ImageMessageContent
    ) : GalleryItemType() {
        companion object
    }

    data class Audio(
        val `content`: AudioMessageContent
    ) : GalleryItemType() {
        companion object
    }

    data class Video(
        val `content`: VideoMessageContent
    ) : GalleryItemType() {
        companion object
    }

    data class File(
        val `content`: FileMessageContent
    ) : GalleryItemType() {
        companion object
    }

    /**
     * Other carries two required strings, written and read as itemtype then body; swapping them
     * compiles, since both use FfiConverterString.
     */
    data class Other(
        val `itemtype`: kotlin.String,
        val `body`: kotlin.String
    ) : GalleryItemType() {
        companion object
    }

    companion object
}

object FfiConverterTypeGalleryItemType : FfiConverterRustBuffer<GalleryItemType> {
    override fun read(buf: ByteBuffer): GalleryItemType {
        // Tags outside 1 to 5 throw a RuntimeException rather than falling back to Other.
        return when (buf.getInt()) {
            1 -> GalleryItemType.Image(
                FfiConverterTypeImageMessageContent.read(buf),
            )
            2 -> GalleryItemType.Audio(
                FfiConverterTypeAudioMessageContent.INSTANCE.read(buf),
            )
            3 -> GalleryItemType.Video(
                FfiConverterTypeVideoMessageContent.read(buf),
            )
            4 -> GalleryItemType.File(
                FfiConverterTypeFileMessageContent.read(buf),
            )
            5 -> GalleryItemType.Other(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant costs the 4 tag bytes plus its payload; Other("a", "b") costs 4 plus
     * FfiConverterString's size for each of the two strings.
     */
    override fun allocationSize_I7RO_PI(value: GalleryItemType): Long = when (value) {
        is GalleryItemType.Image -> (
            4L +
            FfiConverterTypeImageMessageContent.allocationSize_I7RO_PI(value.`content`)
        )
        is GalleryItemType.Audio -> (
            4L +
            FfiConverterTypeAudioMessageContent.INSTANCE.allocationSize_I7RO_PI(value.`content`)
        )
        is GalleryItemType.Video -> (
            4L +
            FfiConverterTypeVideoMessageContent.allocationSize_I7RO_PI(value.`content`)
        )
        is GalleryItemType.File -> (
            4L +
            FfiConverterTypeFileMessageContent.allocationSize_I7RO_PI(value.`content`)
        )
        is GalleryItemType.Other -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`itemtype`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`)
        )
    }

    override fun write(value: GalleryItemType, buf: ByteBuffer) {
        when (value) {
            is GalleryItemType.Image -> {
                buf.putInt(1)
                FfiConverterTypeImageMessageContent.write(value.`content`, buf)
            }
            is GalleryItemType.Audio -> {
                buf.putInt(2)
                FfiConverterTypeAudioMessageContent.INSTANCE.write(value.`content`, buf)
            }
            is GalleryItemType.Video -> {
                buf.putInt(3)
                FfiConverterTypeVideoMessageContent.write(value.`content`, buf)
            }
            is GalleryItemType.File -> {
                buf.putInt(4)
                FfiConverterTypeFileMessageContent.write(value.`content`, buf)
            }
            is GalleryItemType.Other -> {
                buf.putInt(5)
                FfiConverterString.INSTANCE.write(value.`itemtype`, buf)
                FfiConverterString.INSTANCE.write(value.`body`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): GalleryItemType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: GalleryItemType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GalleryItemType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GalleryItemType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Encodes List<GalleryItemType> through the generic sequence converter; GalleryMessageContent uses
 * it for itemtypes.
 */
object FfiConverterSequenceTypeGalleryItemType : FfiConverterSequence<GalleryItemType>(FfiConverterTypeGalleryItemType)

object FfiConverterTypeGalleryMessageContent : FfiConverterRustBuffer<GalleryMessageContent> {
    /**
     * Reads body, formatted and itemtypes in constructor order, which is also the order write
     * emits them; a null formatted is encoded and decoded inside
     * FfiConverterOptionalTypeFormattedBody.
     */
    override fun read(buf: ByteBuffer): GalleryMessageContent {
        return GalleryMessageContent(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterSequenceTypeGalleryItemType.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: GalleryMessageContent): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formatted`) +
            FfiConverterSequenceTypeGalleryItemType.allocationSize_I7RO_PI(value.`itemtypes`)
    )

    override fun write(value: GalleryMessageContent, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`body`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formatted`, buf)
        FfiConverterSequenceTypeGalleryItemType.write(value.`itemtypes`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): GalleryMessageContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: GalleryMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GalleryMessageContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GalleryMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
