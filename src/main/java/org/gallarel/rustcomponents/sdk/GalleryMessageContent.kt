package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class GalleryMessageContent(
    var `body`: kotlin.String,
    var `formatted`: FormattedBody?,
    var `itemtypes`: List<GalleryItemType>
) {
    companion object
}

/** One item of a gallery message (the SDK's image and video items; other kinds are not served). */
sealed class GalleryItemType {
    data class Image(
        val `content`: ImageMessageContent
    ) : GalleryItemType() {
        companion object
    }

    data class Video(
        val `content`: VideoMessageContent
    ) : GalleryItemType() {
        companion object
    }

    companion object
}

object FfiConverterTypeGalleryItemType : FfiConverterRustBuffer<GalleryItemType> {
    override fun read(buf: ByteBuffer): GalleryItemType = when (buf.getInt()) {
        1 -> GalleryItemType.Image(FfiConverterTypeImageMessageContent.read(buf))
        2 -> GalleryItemType.Video(FfiConverterTypeVideoMessageContent.read(buf))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: GalleryItemType): Long = 4L + when (value) {
        is GalleryItemType.Image -> FfiConverterTypeImageMessageContent.allocationSize_I7RO_PI(value.`content`)
        is GalleryItemType.Video -> FfiConverterTypeVideoMessageContent.allocationSize_I7RO_PI(value.`content`)
    }

    override fun write(value: GalleryItemType, buf: ByteBuffer) {
        when (value) {
            is GalleryItemType.Image -> {
                buf.putInt(1)
                FfiConverterTypeImageMessageContent.write(value.`content`, buf)
            }
            is GalleryItemType.Video -> {
                buf.putInt(2)
                FfiConverterTypeVideoMessageContent.write(value.`content`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): GalleryItemType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: GalleryItemType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GalleryItemType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GalleryItemType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterSequenceTypeGalleryItemType : FfiConverterSequence<GalleryItemType>(FfiConverterTypeGalleryItemType)

object FfiConverterTypeGalleryMessageContent : FfiConverterRustBuffer<GalleryMessageContent> {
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
