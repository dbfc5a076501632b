/*
 * Sends optional markdown text, then each picked URI as an image or a file, to one room, waiting
 * for each upload in turn. After that it sends a navigation event for the room to the channel. An
 * unknown room returns silently. Any other failure shows a toast and skips navigation.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.FileInfo
import org.gallarel.rustcomponents.sdk.ImageInfo
import org.gallarel.rustcomponents.sdk.UploadParameters
import org.gallarel.rustcomponents.sdk.UploadSource
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown

suspend fun sendAttachments(
    session: MatrixSession,
    roomId: RoomId,
    text: String?,
    uris: List<Uri>,
    navChannel: ErrorChannel,
    context: Context,
) {
    try {
        // Returns with no toast and no navigation when the client does not know the room.
        val room = session.client.getRoom(roomId.id) ?: return
        val timeline = room.timeline()

        // The text goes out before any attachment. Null or blank text is not sent.
        if (!text.isNullOrBlank()) {
            timeline.send(messageEventContentFromMarkdown(text))
        }

        uris.forEach { uri ->
            val picked = withContext(Dispatchers.IO) { loadPickedFile(context, uri) } ?: return@forEach
            val params = UploadParameters(
                UploadSource.File(picked.file.absolutePath),
                null,
                null,
                null,
                null,
            )
            // Only "image/" types get image info with their dimensions. Everything else is sent as
            // a file with just its mime and size.
            if (picked.mime.startsWith("image/")) {
                // join makes uploads run one after another, in the order of the URIs.
                timeline.sendImage(
                    params,
                    null,
                    ImageInfo(
                        picked.height.toULong(),
                        picked.width.toULong(),
                        picked.mime,
                        picked.size.toULong(),
                        null,
                        null,
                        null,
                        null,
                        null,
                    ),
                ).join()
            } else {
                timeline.sendFile(
                    params,
                    FileInfo(
                        picked.mime,
                        picked.size.toULong(),
                        null,
                        null,
                        null,
                    ),
                ).join()
            }
        }

        // Reached only when every send finished without throwing.
        navChannel.send(RoomNavigation(roomId.id, null))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the surrounding coroutine stops, instead of being reported
        // as an error toast.
        throw e
    } catch (t: Throwable) {
        showToast(context, getErrorMessage(t))
    }
}
