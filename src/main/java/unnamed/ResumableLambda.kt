/*
 * Small suspend wrappers, each driving one call on objects passed in: paging room timelines,
 * searches, space rooms and threads, seeking media, emitting to a flow, registering listeners and
 * downloading updates. The paging wrappers catch every Throwable, so a failed page ends the call
 * quietly, and only the room timeline one logs it. sampleAmplitudes alone loops, polling a
 * recorder until its scope stops being active.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import org.gallarel.rustcomponents.sdk.SearchService
import org.gallarel.rustcomponents.sdk.SpaceRoomList
import org.gallarel.rustcomponents.sdk.ThreadListService
import org.gallarel.rustcomponents.sdk.TimelineItem

suspend fun paginateRoom(room: RoomTimeline) {
    try {
        // Requests up to 50 older items; a null timeline makes this a no-op.
        room.timeline?.paginateBackwards(50u)
    } catch (e: Throwable) {
        Log.w("RoomTimeline", "paginate", e)
    }
}

suspend fun seekPlayer(it: SeekParams, holder: MediaPlayerHolder) {
    holder.seeker.seek(
        PackedValues.scale(it.delta, if (it.reversed) -1.0f else 1.0f),
        false,
    )
}

suspend fun paginateSearch(service: SearchService) {
    try {
        service.paginate()
    } catch (e: Throwable) {
    }
}

suspend fun collectSearch(collector: SearchCollector, holder: SearchResultsHolder) {
    (collector as SearchCollectorImpl).accept(holder.toPaginationState())
}

suspend fun invokeAllHandlers(runner: SequentialHandlerRunner, holder: TimelineHolder) {
    runner.invokeAll(holder.value as TimelineItem)
}

suspend fun clearAppSession(session: AppSession, state: MutableState<Any?>) {
    session.pushSettings.unregister()
    // The state is cleared only after unregistering returns; if unregister throws, the state keeps
    // its value.
    state.value = null
}

suspend fun registerListener(registry: ListenerRegistry, target: ListenerTarget) {
    registry.register(ListenerCallback(target, 1))
}

suspend fun paginateSpaceRooms(state: androidx.compose.runtime.MutableState<SpaceRoomList?>) {
    try {
        state.value?.paginate()
    } catch (e: Throwable) {
    }
}

suspend fun animateRequest(holder: RequestHolder, animator: FloatAnimator) {
    holder.animation.animate(0f, animator)
}

suspend fun paginateThreads(service: ThreadListService) {
    try {
        service.paginate()
    } catch (e: Throwable) {
    }
}

suspend fun emitFlow(flow: FlowCollector<Any?>, value: Any?) {
    flow.emit(value)
}

suspend fun downloadUpdate(updater: AppUpdater, sink: AudioLevelSink) {
    updater.downloadAndInstall(sink)
}

// Samples the recorder level every 100 ms while the scope is active.
suspend fun sampleAmplitudes(recorder: AmplitudeRecorder, scope: CoroutineScope) {
    while (scope.isActive) {
        val level = try {
            (recorder.mediaRecorder?.maxAmplitude ?: 0)
        } catch (e: Throwable) {
            // A missing recorder and a failed read both count as silence.
            0
        }

        // For example, level 8192 gives sqrt(about 0.25), about 0.5, so quiet sounds register
        // higher than on a linear scale.
        val norm = kotlin.math.sqrt(level / 32767.0f)  // compress dynamic range
            .coerceIn(0f, 1f)

        recorder.levels.add(norm)
        // Only the newest 48 levels are exposed, while levels itself keeps every sample.
        recorder.levelHistory.value = recorder.levels.takeLast(48)

        val elapsed = System.currentTimeMillis() - recorder.startTime
        recorder.elapsedTime.value = elapsed

        delay(100)
    }
}

// Clears the view's tag once the block ends, if it still points at this holder.
suspend fun runThrowingBlock(holder: ViewHolderJob, view: View) {
    try {
        holder.state.runWith { }
    } finally {
        if (view.holder() === holder) {
            view.setTag(2131034155, null)
        }
    }
}
