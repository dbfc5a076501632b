/*
 * Describes one gallery item as one of four closed kinds. Each kind pairs its own metadata with an
 * upload source, an optional plain caption, an optional formatted caption and optional extra JSON
 * content. Image and Video also carry an optional thumbnail source; Audio and File do not.
 * Releasing an item goes through destroy, which hands every field of the active variant to
 * Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

public sealed class GalleryItemInfo : Disposable {
    /**
     * extraContentJson defaults to null, so callers may omit it; thumbnailSource has no default
     * and must be passed, even as null.
     */
    public data class Image(val `imageInfo`: ImageInfo, val `source`: UploadSource, val `caption`: kotlin.String?, val `formattedCaption`: FormattedBody?, val `extraContentJson`: kotlin.String? = null, val `thumbnailSource`: UploadSource?) : GalleryItemInfo() {
        public companion object
    }
    public data class Video(val `videoInfo`: VideoInfo, val `source`: UploadSource, val `caption`: kotlin.String?, val `formattedCaption`: FormattedBody?, val `extraContentJson`: kotlin.String? = null, val `thumbnailSource`: UploadSource?) : GalleryItemInfo() {
        public companion object
    }
    public data class Audio(val `audioInfo`: AudioInfo, val `source`: UploadSource, val `caption`: kotlin.String?, val `formattedCaption`: FormattedBody?, val `extraContentJson`: kotlin.String? = null) : GalleryItemInfo() {
        public companion object
    }
    public data class File(val `fileInfo`: FileInfo, val `source`: UploadSource, val `caption`: kotlin.String?, val `formattedCaption`: FormattedBody?, val `extraContentJson`: kotlin.String? = null) : GalleryItemInfo() {
        public companion object
    }

    override fun destroy() {
        // Each let is called without a safe call, so its block runs even when the field is null.
        // The lambdas ignore their argument, and the innermost call reads the properties directly,
        // so null fields are passed on to Disposable.destroy as well.
        when(this) { 
            is Image -> this.`imageInfo`.let { this.`source`.let { this.`caption`.let { this.`formattedCaption`.let { this.`extraContentJson`.let { this.`thumbnailSource`.let { org.gallarel.rustcomponents.sdk.Disposable.destroy(`imageInfo`, `source`, `caption`, `formattedCaption`, `extraContentJson`, `thumbnailSource`) } } } } } }
            is Video -> this.`videoInfo`.let { this.`source`.let { this.`caption`.let { this.`formattedCaption`.let { this.`extraContentJson`.let { this.`thumbnailSource`.let { org.gallarel.rustcomponents.sdk.Disposable.destroy(`videoInfo`, `source`, `caption`, `formattedCaption`, `extraContentJson`, `thumbnailSource`) } } } } } }
            is Audio -> this.`audioInfo`.let { this.`source`.let { this.`caption`.let { this.`formattedCaption`.let { this.`extraContentJson`.let { org.gallarel.rustcomponents.sdk.Disposable.destroy(`audioInfo`, `source`, `caption`, `formattedCaption`, `extraContentJson`) } } } } }
            is File -> this.`fileInfo`.let { this.`source`.let { this.`caption`.let { this.`formattedCaption`.let { this.`extraContentJson`.let { org.gallarel.rustcomponents.sdk.Disposable.destroy(`fileInfo`, `source`, `caption`, `formattedCaption`, `extraContentJson`) } } } } }
        }
    }

    public companion object
}
