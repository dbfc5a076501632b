/*
 * Describes an attachment by media kind with its metadata. Images and videos may carry a thumbnail
 * source; a voice message adds a waveform of floats to its audio info; a file carries only file
 * info.
 */
package org.gallarel.rustcomponents.sdk

sealed class AttachmentKind {
    data class Image(
        val `imageInfo`: ImageInfo,
        val `thumbnailSource`: UploadSource?
    ) : AttachmentKind() {
        companion object
    }

    data class Video(
        val `videoInfo`: VideoInfo,
        val `thumbnailSource`: UploadSource?
    ) : AttachmentKind() {
        companion object
    }

    data class Audio(
        val `audioInfo`: AudioInfo
    ) : AttachmentKind() {
        companion object
    }

    data class Voice(
        val `audioInfo`: AudioInfo,
        val `waveform`: List<kotlin.Float>
    ) : AttachmentKind() {
        companion object
    }

    data class File(
        val `fileInfo`: FileInfo
    ) : AttachmentKind() {
        companion object
    }

    companion object
}
