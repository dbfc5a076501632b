/*
 * Holds video metadata: duration, height, width, mimetype, size, thumbnail details and blurhash,
 * each of them nullable.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Height, width and size are ULong?. The Any? constructor casts its arguments, so passing anything
 * other than a ULong or null throws ClassCastException.
 */
data class VideoInfo (
    var `duration`: java.time.Duration?,
    @get:JvmName("getHeight_6VbMDqA") var `height`: kotlin.ULong?,
    @get:JvmName("getWidth_6VbMDqA") var `width`: kotlin.ULong?,
    var `mimetype`: kotlin.String?,
    @get:JvmName("getSize_6VbMDqA") var `size`: kotlin.ULong?,
    var `thumbnailInfo`: ThumbnailInfo?,
    var `thumbnailSource`: MediaSource?,
    var `blurhash`: kotlin.String?
) {
    // For the Java converter: the primary constructor takes ULongs, which Java cannot pass.
    constructor(
        duration: java.time.Duration?, height: Any?, width: Any?, mimetype: kotlin.String?, size: Any?,
        thumbnailInfo: ThumbnailInfo?, thumbnailSource: MediaSource?, blurhash: kotlin.String?,
        @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(duration, height as ULong?, width as ULong?, mimetype, size as ULong?, thumbnailInfo, thumbnailSource, blurhash)

    companion object
}
