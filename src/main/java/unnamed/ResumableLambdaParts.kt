package unnamed

import android.media.MediaRecorder
import android.view.View
import androidx.compose.runtime.MutableState
import org.gallarel.rustcomponents.sdk.TimelineItem

// What ResumableLambda.kt's other suspend bodies name, for other issues (seeking media, message
// search, timeline handlers, listeners, image animations, the update download, voice recording, a
// view's job): placeholders, never constructed here, whose members fail as "not yet joined".
// paginateSpaceRooms (the Space destination's paging) is the one body a job runs.

private fun notYetJoined(what: String): Nothing = throw UnsupportedOperationException("$what: not yet joined")

class SeekParams(@JvmField val delta: Float, @JvmField val reversed: Boolean)
class MediaPlayerHolder { val seeker: PlayerSeeker get() = notYetJoined("MediaPlayerHolder") }
class PlayerSeeker { fun seek(position: Float, exact: Boolean): Unit = notYetJoined("PlayerSeeker") }
object PackedValues { fun scale(value: Float, factor: Float): Float = notYetJoined("PackedValues") }

interface SearchCollector
class SearchCollectorImpl : SearchCollector { fun accept(state: Any?): Unit = notYetJoined("SearchCollectorImpl") }
class SearchResultsHolder { fun toPaginationState(): Any? = notYetJoined("SearchResultsHolder") }

class SequentialHandlerRunner { suspend fun invokeAll(item: TimelineItem): Unit = notYetJoined("SequentialHandlerRunner") }

class ListenerTarget
class ListenerCallback(target: ListenerTarget, kind: Int)
class ListenerRegistry { fun register(callback: ListenerCallback): Unit = notYetJoined("ListenerRegistry") }

class FloatAnimator
class RequestAnimation { suspend fun animate(target: Float, animator: FloatAnimator): Unit = notYetJoined("RequestAnimation") }
class RequestHolder { val animation: RequestAnimation get() = notYetJoined("RequestHolder") }

class AudioLevelSink
suspend fun AppUpdater.downloadAndInstall(sink: AudioLevelSink): Unit = notYetJoined("AppUpdater.downloadAndInstall")

class AmplitudeRecorder {
    val mediaRecorder: MediaRecorder? get() = notYetJoined("AmplitudeRecorder")
    val levels: MutableList<Float> get() = notYetJoined("AmplitudeRecorder")
    val levelHistory: MutableState<List<Float>> get() = notYetJoined("AmplitudeRecorder")
    val startTime: Long get() = notYetJoined("AmplitudeRecorder")
    val elapsedTime: MutableState<Long> get() = notYetJoined("AmplitudeRecorder")
}

class JobState { suspend fun runWith(block: () -> Unit): Unit = notYetJoined("JobState") }
class ViewHolderJob { val state: JobState get() = notYetJoined("ViewHolderJob") }
fun View.holder(): Any? = notYetJoined("View.holder")
