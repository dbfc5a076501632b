package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.poppy.core.timeline.RoomTimeline
import java.io.File
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.AudioInfo
import org.gallarel.rustcomponents.sdk.EventOrTransactionId
import org.gallarel.rustcomponents.sdk.UploadParameters
import org.gallarel.rustcomponents.sdk.UploadSource

/**
 * The voice recorder of the room's composer: a MediaRecorder writing to a file in the cache, its
 * level sampled every 100 ms by sampleAmplitudes (ResumableLambda.kt) into
 * [amplitudes]. VoiceRecordingHandler stops it, keeps or discards the file and
 * sends it with [SendVoiceMessageCoroutine].
 */
class AmplitudeRecorder {
    /** The running recorder; null once stopped (VoiceRecordingHandler clears it before stopping). */
    @JvmField var recorder: MediaRecorder? = null

    /** The file being recorded (Ogg Opus, or MPEG-4 AAC before Android 10). */
    @JvmField var outputFile: File? = null

    /** When the recording started (System.currentTimeMillis). */
    @JvmField var startTime: Long = 0L

    /** The sampling coroutine. */
    @JvmField var amplitudeJob: Job? = null

    /** Every level sampled so far, 0 to 1. */
    @JvmField val amplitudes = ArrayList<Float>()

    /** The newest levels, for the recording's bars. */
    @JvmField val levelHistory: MutableState<List<Float>> = mutableStateOf(emptyList())

    /** The milliseconds recorded so far. */
    @JvmField val elapsedTime: MutableState<Long> = mutableStateOf(0L)

    /** sampleAmplitudes' names for [recorder] and [amplitudes]. */
    val mediaRecorder: MediaRecorder? get() = recorder
    val levels: ArrayList<Float> get() = amplitudes

    /** Starts recording into a new file of the cache's voice folder; [scope] runs the sampling. */
    fun start(context: Context, scope: CoroutineScope) {
        val ogg = Build.VERSION.SDK_INT >= 29
        val dir = File(context.cacheDir, "voice").apply { mkdirs() }
        val file = File.createTempFile("voice-", if (ogg) ".ogg" else ".m4a", dir)
        @Suppress("DEPRECATION")
        val mediaRecorder = if (Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            if (ogg) {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.OGG)
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.OPUS)
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            }
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            mediaRecorder.release()
            file.delete()
            throw e
        }
        amplitudes.clear()
        levelHistory.value = emptyList()
        elapsedTime.value = 0L
        outputFile = file
        recorder = mediaRecorder
        startTime = System.currentTimeMillis()
        amplitudeJob = scope.launch { sampleAmplitudes(this@AmplitudeRecorder, this) }
    }

    /** Stops sampling and recording; the file stays (the caller deletes it). */
    fun cancel() {
        amplitudeJob?.cancel()
        amplitudeJob = null
        val mediaRecorder = recorder ?: return
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // Nothing was captured: there is nothing to keep either.
        }
        mediaRecorder.release()
    }
}

/** A finished recording: its file, MIME type, length in milliseconds and up to 100 peak levels (0 to 1). */
class VoiceRecording(@JvmField val file: File, @JvmField val mimeType: String, @JvmField val duration: Long, @JvmField val amplitudes: List<*>)

/**
 * Sends a recording as a voice message (VoiceRecordingHandler launches it on the timeline): the
 * file at [path] with its length, size and type, as a reply to [replyTo] when set, and its levels
 * as the waveform.
 */
class SendVoiceMessageCoroutine(
    private val duration: Long,
    private val size: Long,
    private val mimeType: String,
    private val viewModel: RoomTimeline,
    private val path: String,
    private val replyTo: EventOrTransactionId?,
    private val waveform: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeline = viewModel.timeline ?: return
        val inReplyTo = (replyTo as? EventOrTransactionId.EventId)?.eventId
        val parameters = UploadParameters(UploadSource.File(path), null, null, null, inReplyTo)
        val info = AudioInfo(Duration.ofMillis(duration), size.toULong(), mimeType)
        timeline.sendVoiceMessage(parameters, info, waveform.map { (it as Number).toFloat() }).join()
    }
}

/**
 * Voice message playback: one MediaPlayer at a time ([MediaPlayback.player]), its state published
 * in [MediaPlayback.flow] for TimelineContentKt.VoiceMessage (by
 * SessionActionCoroutine while it plays); MediaCompletionListener ends it.
 */
object MediaPlaybackController {
    private var publisher: Job? = null

    /** The player reached the end: it is released and no message is playing. */
    @JvmStatic
    fun onPlaybackCompleted() {
        release()
        MediaPlayback.flow.value = PlaybackState()
    }

    private fun release() {
        val player = MediaPlayback.player ?: return
        MediaPlayback.player = null
        player.release()
    }

    /**
     * The play/pause button of the voice message [eventId]: pauses or resumes it when it is the
     * current one, else stops the current one and plays [audio], downloaded from the homeserver
     * first ([loading] is true meanwhile).
     */
    fun toggle(scope: CoroutineScope, loading: MutableState<Any?>, context: Context, audio: AudioMessage, eventId: String) {
        val current = MediaPlayback.player
        val state = MediaPlayback.flow.value
        if (current != null && state.mediaId == eventId) {
            if (current.isPlaying) {
                current.pause()
                MediaPlayback.flow.value = state.copy(isPlaying = false, position = current.currentPosition.toLong())
            } else {
                current.start()
                MediaPlayback.flow.value = state.copy(isPlaying = true)
                publish(scope)
            }
            return
        }
        release()
        MediaPlayback.flow.value = PlaybackState()
        if (loading.value == true) return
        loading.value = true
        scope.launch {
            try {
                val client = ServiceLocator.from(context).matrix.getClient() ?: return@launch
                val file = withContext(Dispatchers.IO) {
                    val bytes = client.getMediaContent(audio.source)
                    val dir = File(context.cacheDir, "voice-play").apply { mkdirs() }
                    File.createTempFile("play-", if (audio.mimeType == "audio/ogg") ".ogg" else ".m4a", dir).apply { writeBytes(bytes) }
                }
                val player = MediaPlayer()
                try {
                    player.setDataSource(file.absolutePath)
                    player.setOnCompletionListener(MediaCompletionListener())
                    player.prepare()
                    player.start()
                } catch (e: Exception) {
                    player.release()
                    throw e
                }
                MediaPlayback.player = player
                MediaPlayback.flow.value = PlaybackState(true, 0L, eventId, player.duration.toLong())
                publish(scope)
            } catch (e: Exception) {
                ShareUtils.showToast(context, "Cannot play this voice message")
            } finally {
                loading.value = false
            }
        }
    }

    /** Publishes the position while a player exists (SessionActionCoroutine's default kind). */
    private fun publish(scope: CoroutineScope) {
        if (publisher?.isActive == true) return
        publisher = scope.launch { SessionActionCoroutine(3.toByte()).invoke(this) }
    }
}
