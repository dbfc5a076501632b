/*
 * Sends one image with its caption and reply target on the holder's timeline and waits for the
 * upload. If the timeline is null, nothing is sent.
 */
package unnamed

import org.gallarel.rustcomponents.sdk.ImageInfo

suspend fun sendImage(
    height: Int,
    width: Int,
    mimeType: String,
    size: Long,
    timelineHolder: RoomTimeline,
    path: String,
    name: String,
    caption: String?,
    replyId: String?,
) {
    // The animated flag is true only for exactly "image/gif".
    timelineHolder.timeline?.sendImage(
        RoomTimeline.createUploadParameters(
            path = path,
            caption = caption,
            inReplyTo = replyId
        ),
        null,
        ImageInfo(
            height.toULong(),
            width.toULong(),
            mimeType,
            size.toULong(),
            null,
            null,
            null,
            mimeType == "image/gif",
            null,
        )
    )?.join()
}
