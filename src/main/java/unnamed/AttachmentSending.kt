package unnamed

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.MutableState
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Job
import org.gallarel.rustcomponents.sdk.AudioInfo
import org.gallarel.rustcomponents.sdk.FileInfo
import org.gallarel.rustcomponents.sdk.ThumbnailInfo
import org.gallarel.rustcomponents.sdk.UploadParameters
import org.gallarel.rustcomponents.sdk.UploadSource
import org.gallarel.rustcomponents.sdk.VideoInfo

/*
 * The send tasks that the attachments preview (ComposeLambda2 kind 5) launches, written from its
 * calls: one per picked file by MIME type (image, video, audio, any other file) or one gallery, each
 * with its caption and the id of the message replied to. Images and galleries are sent by
 * sendImage (SendImageCoroutine) and sendGalleryItems (GallerySendCoroutine).
 */

/**
 * Runs the preview's send tasks on the room's timeline, one after another in the order launched (a
 * failure is the timeline's latest error); [sending] is cleared once the last one has ended.
 */
class MessageSender(@JvmField val timeline: RoomTimeline, private val sending: MutableState<Boolean>) {
    @Volatile
    private var last: Job? = null

    fun launch(task: SendTask) {
        val previous = last
        val job = timeline.launchAction {
            previous?.join()
            task.run()
        }
        last = job
        job.invokeOnCompletion { if (last === job) sending.value = false }
    }
}

/** One send of the preview; [run] uploads and waits for the SDK's join handle. */
abstract class SendTask {
    abstract suspend fun run()

    /**
     * The picked copy at [path] (ShareUtils names it "<n>-<name>" in cache/share) moved into a folder
     * of its own under its own [name], as the SDK sends a file under its file name.
     */
    protected fun named(path: String, name: String): String {
        val file = File(path)
        val target = File(File(file.parentFile, file.name.substringBefore('-')), name.replace('/', '_'))
        target.parentFile?.mkdirs()
        return if (target.parentFile?.isDirectory == true && file.renameTo(target)) target.path else path
    }

    protected fun named(picked: PickedFile): PickedFile =
        PickedFile(File(named(picked.file.path, picked.name)), picked.name, picked.mime, picked.size, picked.width, picked.height, picked.durationMs)
}

class SendGalleryTask(
    private val files: List<*>, private val sender: MessageSender, private val caption: String?, private val replyId: String?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : SendTask() {
    override suspend fun run() = sendGalleryItems(files.map { named(it as PickedFile) }, sender.timeline, caption, replyId)
}

class SendImageTask(
    private val height: Int, private val width: Int, private val mime: String, private val size: Long, private val sender: MessageSender,
    private val path: String, private val name: String, private val caption: String?, private val replyId: String?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : SendTask() {
    override suspend fun run() = sendImage(height, width, mime, size, sender.timeline, named(path, name), name, caption, replyId)
}

class SendVideoTask(
    private val durationMs: Long, private val height: Int, private val width: Int, private val mime: String, private val size: Long,
    private val sender: MessageSender, private val path: String, private val name: String, private val caption: String?, private val replyId: String?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : SendTask() {
    override suspend fun run() = sendVideo(durationMs, height, width, mime, size, sender.timeline, named(path, name), caption, replyId)
}

class SendAudioTask(
    private val durationMs: Long, private val size: Long, private val mime: String, private val sender: MessageSender, private val path: String,
    private val name: String, private val caption: String?, private val replyId: String?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : SendTask() {
    override suspend fun run() {
        sender.timeline.timeline?.sendAudio(
            RoomTimeline.createUploadParameters(named(path, name), caption, replyId),
            AudioInfo(Duration.ofMillis(durationMs), size.toULong(), mime),
        )?.join()
    }
}

class SendFileTask(
    private val mime: String, private val size: Long, private val sender: MessageSender, private val path: String, private val name: String,
    private val caption: String?, private val replyId: String?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : SendTask() {
    override suspend fun run() {
        sender.timeline.timeline?.sendFile(
            RoomTimeline.createUploadParameters(named(path, name), caption, replyId),
            FileInfo(mime, size.toULong(), null, null),
        )?.join()
    }
}

/** The upload of the file at [path] with its [caption], replying to the event [inReplyTo] when given. */
fun app.poppy.core.timeline.RoomTimeline.Companion.createUploadParameters(path: String, caption: String?, inReplyTo: String?): UploadParameters =
    UploadParameters(UploadSource.File(path), caption, null, null, inReplyTo)

/**
 * Sends the video at [path]: its first frame (when the platform can read one) as the thumbnail, and
 * the blurhash that the SDK asks of a video.
 */
suspend fun sendVideo(
    durationMs: Long, height: Int, width: Int, mimeType: String, size: Long, timelineHolder: RoomTimeline, path: String, caption: String?,
    replyId: String?,
) {
    val frame = videoFrame(path)
    val thumbnail = frame?.let { videoThumbnail(it, path) }
    timelineHolder.timeline?.sendVideo(
        RoomTimeline.createUploadParameters(path, caption, replyId),
        thumbnail?.let { UploadSource.File(it.first.path) },
        VideoInfo(Duration.ofMillis(durationMs), height.toULong(), width.toULong(), mimeType, size.toULong(), thumbnail?.second, null, blurhash(frame)),
    )?.join()
}

/** The first frame of the video at [path], or null when it cannot be read. */
internal fun videoFrame(path: String): Bitmap? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(path)
        retriever.getFrameAtTime(0)
    } catch (e: Exception) {
        null
    } finally {
        runCatching { retriever.release() }
    }
}

/** [frame] as a JPEG beside the video (at most 800 px wide or high) and its info. */
private fun videoThumbnail(frame: Bitmap, path: String): Pair<File, ThumbnailInfo>? = runCatching {
    val scale = minOf(1f, 800f / maxOf(frame.width, frame.height))
    val scaled = Bitmap.createScaledBitmap(frame, maxOf(1, (frame.width * scale).toInt()), maxOf(1, (frame.height * scale).toInt()), true)
    val file = File("$path.thumbnail.jpg")
    file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
    file to ThumbnailInfo(scaled.height.toULong(), scaled.width.toULong(), "image/jpeg", file.length().toULong())
}.getOrNull()

/** The blurhash of the video at [path] (GallerySendCoroutine's video items). */
fun videoBlurhash(path: String): String = blurhash(videoFrame(path))

private const val BASE83 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#$%*+,-.:;=?@[]^_{|}~"

/** A blurhash of one component: [frame]'s average colour, grey without a frame. */
internal fun blurhash(frame: Bitmap?): String {
    val rgb = frame?.let { runCatching { Bitmap.createScaledBitmap(it, 1, 1, true).getPixel(0, 0) and 0xFFFFFF }.getOrNull() } ?: 0x808080
    // No AC components: the size flag and the maximum AC value are 0, then the DC colour in four digits.
    return "00" + (3 downTo 0).map { digit -> BASE83[rgb / pow83(digit) % 83] }.joinToString("")
}

private fun pow83(exponent: Int): Int = (0 until exponent).fold(1) { value, _ -> value * 83 }
