package unnamed

import android.view.View
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.gallarel.rustcomponents.sdk.SearchService

/*
 * What ResumableLambda.kt's suspend bodies read besides sampleAmplitudes (the voice recorder's
 * level sampling, AmplitudeRecorder in VoiceRecorder.kt) and paginateRoom. Those other bodies have
 * no caller in the build yet: their types are placeholders (not yet joined).
 */

private fun notYetJoined(what: String): Nothing = throw UnsupportedOperationException("$what: not yet joined")

/** A drag's packed delta and whether its direction is reversed (seekPlayer). */
class SeekParams(@JvmField val delta: Long, @JvmField val reversed: Boolean)

/** What seekPlayer hands the scaled delta to. */
interface Seeker {
    suspend fun seek(delta: Long, fling: Boolean)
}

/** The holder of seekPlayer's [seeker]; CoroutineCopyLambda reads its [playbackState]. */
class MediaPlayerHolder(@JvmField val seeker: Seeker, @JvmField val playbackState: Any?)

/** A packed pair of floats scaled by a factor (seekPlayer). */
object PackedValues {
    @JvmStatic
    fun scale(packed: Long, factor: Float): Long = notYetJoined("PackedValues.scale")
}

/** The search results' collector (collectSearch). */
interface SearchCollector

/** The collector that takes a pagination state (collectSearch). */
abstract class SearchCollectorImpl : SearchCollector {
    abstract suspend fun accept(state: Any?)
}

/** The search results, read as a pagination state (collectSearch). */
class SearchResultsHolder {
    fun toPaginationState(): Any? = notYetJoined("SearchResultsHolder")
}

/** Runs its handlers in turn on a timeline item (invokeAllHandlers). */
class SequentialHandlerRunner {
    suspend fun invokeAll(item: TimelineItem): Unit = notYetJoined("SequentialHandlerRunner")
}

/** The SDK's timeline item, as invokeAllHandlers names it. */
typealias TimelineItem = org.gallarel.rustcomponents.sdk.TimelineItem

/** A registry of listeners (registerListener). */
class ListenerRegistry {
    suspend fun register(callback: ListenerCallback): Unit = notYetJoined("ListenerRegistry")
}

/** What a registered callback reports to (registerListener). */
class ListenerTarget

/** The callback registered for [target]; [kind] picks its body. */
class ListenerCallback(@JvmField val target: ListenerTarget, @JvmField val kind: Int)

/** An animation's owner (animateRequest). */
class RequestHolder(@JvmField val animation: FloatAnimation)

/** An animation to a target value with an animator (animateRequest). */
interface FloatAnimation {
    suspend fun animate(target: Float, animator: FloatAnimator)
}

/** The animator of animateRequest. */
class FloatAnimator

/** downloadUpdate's argument: the release to download. */
typealias AudioLevelSink = UpdateInfo

/** AppUpdater.downloadAndInstall as a suspend call (its body takes the continuation itself). */
suspend fun AppUpdater.downloadAndInstall(info: UpdateInfo): Any? =
    suspendCoroutineUninterceptedOrReturn { downloadAndInstall(info, it) }

/** A view's job whose block runs with a state (runThrowingBlock). */
class ViewHolderJob(@JvmField val state: ViewJobState)

/** The state that runs runThrowingBlock's block. */
interface ViewJobState {
    suspend fun runWith(block: () -> Unit)
}

/** The holder kept in a view's tag (runThrowingBlock compares it). */
fun View.holder(): Any? = getTag(2131034155)

/** The SDK's SearchService.paginate, as paginateSearch calls it (the service is a placeholder binding). */
suspend fun SearchService.paginate(): Unit = notYetJoined("SearchService.paginate")
