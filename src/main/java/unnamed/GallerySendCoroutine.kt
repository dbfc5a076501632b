/*
 * Turns picked files into gallery items and sends them together as one gallery message on the
 * holder's timeline, waiting for the upload to finish. If the holder has no timeline, the items
 * are still built but nothing is sent.
 */
package unnamed

import java.time.Duration
import org.gallarel.rustcomponents.sdk.GalleryItemInfo
import org.gallarel.rustcomponents.sdk.GalleryUploadParameters
import org.gallarel.rustcomponents.sdk.ImageInfo
import org.gallarel.rustcomponents.sdk.UploadSource
import org.gallarel.rustcomponents.sdk.VideoInfo

suspend fun sendGalleryItems(
    picked: List<PickedFile>,
    timelineHolder: RoomTimeline,
    caption: String?,
    replyId: String?,
) {
    // Each picked file becomes exactly one item, in the same order. Only the mime prefix picks the
    // kind: "video/mp4" gives a Video item, while "image/png" or even "application/pdf" gives an
    // Image item.
    val items = picked.map { file ->
        val source = UploadSource.File(file.file.absolutePath)

        // Video items carry the duration, converted from milliseconds, and a blurhash computed
        // from the file's path.
        if (file.mime.startsWith("video/")) {
            GalleryItemInfo.Video(
                VideoInfo(
                    Duration.ofMillis(file.durationMs),
                    file.height.toULong(),
                    file.width.toULong(),
                    file.mime,
                    file.size.toULong(),
                    null,
                    null,
                    videoBlurhash(file.file.absolutePath),
                    null,
                ),
                source,
                null,
                null,
                null,
                null,
            )
        } else {
            // The animated flag is set only when the mime is exactly "image/gif".
            GalleryItemInfo.Image(
                ImageInfo(
                    file.height.toULong(),
                    file.width.toULong(),
                    file.mime,
                    file.size.toULong(),
                    null,
                    null,
                    null,
                    file.mime == "image/gif",
                    null,
                ),
                source,
                null,
                null,
                null,
                null,
            )
        }
    }

    // Blank captions become null, but replyId is passed unchanged; join waits until the
    // upload finishes.
    timelineHolder.timeline?.sendGallery(
        org.gallarel.rustcomponents.sdk.GalleryUploadParameters(
            caption?.takeIf { it.isNotBlank() },
            null,
            null,
            replyId,
        ),
        items,
    )?.join()
}
