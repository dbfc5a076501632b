package org.gallarel.rustcomponents.sdk

data class FileInfo(
    var `mimetype`: kotlin.String?,
    var `size`: ULong?,
    var `thumbnailInfo`: ThumbnailInfo?,
    var `thumbnailSource`: MediaSource?
): Disposable {
    companion object {}

    // SendAttachmentsCoroutine passes a fifth, trailing null after the four fields, as ImageInfo's does.
    constructor(
        mimetype: kotlin.String?, size: ULong?, thumbnailInfo: ThumbnailInfo?, thumbnailSource: MediaSource?,
        @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(mimetype, size, thumbnailInfo, thumbnailSource)

    /** [size] for Java callers (under the getter name they use). */
    @get:JvmName("getSize_6VbMDqA")
    val sizeOrNull: ULong? get() = this.`size`
    /**
     * Hands all four fields, including null ones, to Disposable.destroy together.
     */
    override fun destroy() {
        Disposable.destroy(
            this.`mimetype`,
            this.`size`,
            this.`thumbnailInfo`,
            this.`thumbnailSource`
        )
    }
}
