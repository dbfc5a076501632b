package unnamed

import android.media.MediaPlayer
import androidx.compose.foundation.MutatePriority
import coil3.ImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

// Placeholders (not joined yet: image loading, input locks, media playback, the room
// list's collection): the types that the other members of RoomSuspendAction, SessionActionCoroutine
// and RoomSettingCoroutine name, with only the members those lines call. Nothing here runs in the
// room row's actions.

/** An image painter that loads its request (image loading). */
interface RemoteImagePainter {
    val previewSource: ImagePreviewSource?
    fun prepareRequest(request: ImageRequest, preview: Boolean): ImageRequest
    fun updateState(state: Any?)
}

interface ImagePreviewSource {
    suspend fun load(loader: ImageLoader, request: ImageRequest): Any?
}

interface PainterInput {
    val request: ImageRequest
    val loader: ImageLoader
}

class SuccessState(val painter: androidx.compose.ui.graphics.painter.Painter, val result: SuccessResult)

class FailureState(val painter: androidx.compose.ui.graphics.painter.Painter?, val result: ErrorResult)

/** A busy flag and the lock it guards (input locks). */
interface BusyFlag {
    fun update(expected: Boolean?, value: Boolean): Boolean
    fun guard(block: () -> Unit)
}

fun runGuarded(flag: BusyFlag, block: () -> Unit) = flag.guard(block)

interface InputLock {
    suspend fun acquire(priority: MutatePriority)
    fun isHeld(): Boolean
    fun release()
}

interface InputLockHandle {
    fun release()
}

interface RoomActionProvider

interface Barrier {
    suspend fun await()
}

interface HookedTask {
    val onStart: (() -> Unit)?
    val onFinish: (() -> Unit)?
}

interface TaskRunner {
    suspend fun execute(task: HookedTask)
}

/** A room list filter by its SDK kind number, and what collects the list under it. */
class RoomFilter(val kind: Int) : Function1<MatchResult, CharSequence> {
    /** Kind 8: an HTML entity match replaced by its character ([HtmlEntities.decode]). */
    override fun invoke(match: MatchResult): CharSequence = when (kind) {
        8 -> HtmlEntities.decode(match)
        else -> throw UnsupportedOperationException("RoomFilter kind $kind: not a function")
    }
}

interface FilterCollector {
    suspend fun collect(filter: RoomFilter)
}

fun ServiceLocator.get(context: CoroutineContext): FilterCollector =
    throw UnsupportedOperationException("the room list collection of $context: not yet joined")

/** The voice message player's state (media playback). */
data class PlaybackState(
    val isPlaying: Boolean = false,
    @JvmField val position: Long = 0L,
    @JvmField val mediaId: String? = null,
    @JvmField val duration: Long = 0L,
) {
    @JvmField val playing: Boolean = isPlaying
}

object MediaPlayback {
    var player: MediaPlayer? = null
    val flow = MutableStateFlow(PlaybackState())
}
