/*
 * Holds image metadata in which every field is optional. The converter writes the eight optional
 * fields back to back in declaration order, and read rebuilds them through the primary constructor
 * in the same order. A change to any one of read, write or allocationSize must be mirrored in the
 * other two, or every later field is misparsed. destroy hands all fields to Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * The JvmName annotations set the JVM getter names of height, width and size to the names given,
 * and Java callers must use those names.
 */
data class ImageInfo(
    @get:JvmName("getHeight_6VbMDqA") var `height`: ULong?,
    @get:JvmName("getWidth_6VbMDqA") var `width`: ULong?,
    var `mimetype`: kotlin.String?,
    @get:JvmName("getSize_6VbMDqA") var `size`: ULong?,
    var `thumbnailInfo`: ThumbnailInfo?,
    var `thumbnailSource`: MediaSource?,
    var `blurhash`: kotlin.String?,
    var `isAnimated`: kotlin.Boolean?
) : Disposable {
    // The app's attachment senders (SendImageCoroutine, GallerySendCoroutine) pass a ninth,
    // trailing null after the eight fields, as VideoInfo's Java-facing constructor takes it.
    constructor(
        height: ULong?, width: ULong?, mimetype: kotlin.String?, size: ULong?, thumbnailInfo: ThumbnailInfo?,
        thumbnailSource: MediaSource?, blurhash: kotlin.String?, isAnimated: kotlin.Boolean?,
        @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(height, width, mimetype, size, thumbnailInfo, thumbnailSource, blurhash, isAnimated)

    /**
     * Every field is passed, nullable ones included, so this one call also covers the nested
     * thumbnail info and media source.
     */
    override fun destroy() {
        Disposable.destroy(this.`height`, this.`width`, this.`mimetype`, this.`size`, this.`thumbnailInfo`, this.`thumbnailSource`, this.`blurhash`, this.`isAnimated`)
    }

    companion object
}

object FfiConverterTypeImageInfo : FfiConverterRustBuffer<ImageInfo> {
    override fun read(buf: ByteBuffer): ImageInfo {
        // Arguments follow the constructor's parameter order: height, width, mimetype, size,
        // thumbnail info, thumbnail source, blurhash, then the animated flag. height and width are
        // both optional ULongs, so swapping their reads would silently swap the two values instead
        // of failing.
        return ImageInfo(
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalTypeThumbnailInfo.INSTANCE.read(buf),
            FfiConverterOptionalTypeMediaSource.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.read(buf),
        )
    }

    /**
     * Sums each field's optional-converter size, in the same order that write uses.
     */
    override fun allocationSize_I7RO_PI(value: ImageInfo): Long = (
            FfiConverterOptionalULong.allocationSize_I7RO_PI(value.`height`) +
            FfiConverterOptionalULong.allocationSize_I7RO_PI(value.`width`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`mimetype`) +
            FfiConverterOptionalULong.allocationSize_I7RO_PI(value.`size`) +
            FfiConverterOptionalTypeThumbnailInfo.INSTANCE.allocationSize_I7RO_PI(value.`thumbnailInfo`) +
            FfiConverterOptionalTypeMediaSource.allocationSize_I7RO_PI(value.`thumbnailSource`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`blurhash`) +
            FfiConverterOptionalBoolean.allocationSize_I7RO_PI(value.`isAnimated`)
    )

    /**
     * Each optional value is written by its own converter, and the order here is the order read
     * expects.
     */
    override fun write(value: ImageInfo, buf: ByteBuffer) {
        FfiConverterOptionalULong.write(value.`height`, buf)
        FfiConverterOptionalULong.write(value.`width`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`mimetype`, buf)
        FfiConverterOptionalULong.write(value.`size`, buf)
        FfiConverterOptionalTypeThumbnailInfo.INSTANCE.write(value.`thumbnailInfo`, buf)
        FfiConverterOptionalTypeMediaSource.write(value.`thumbnailSource`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`blurhash`, buf)
        FfiConverterOptionalBoolean.write(value.`isAnimated`, buf)
    }

    /**
     * lift and lower delegate to the interface's default implementations, passing this converter.
     */
    override fun lift(value: RustBuffer.ByValue): ImageInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ImageInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ImageInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ImageInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
