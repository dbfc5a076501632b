package org.gallarel.rustcomponents.sdk

data class FileInfo(
    var `mimetype`: kotlin.String?,
    var `size`: ULong?,
    var `thumbnailInfo`: ThumbnailInfo?,
    var `thumbnailSource`: MediaSource?
): Disposable {
    companion object {}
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
