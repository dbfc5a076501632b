@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import androidx.compose.foundation.MutatePriority
import coil3.request.ErrorResult
import coil3.request.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.ReceiptType
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomDirectorySearch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine bodies merged under one name; kind 3 (TaggedFunction0 id 0) toggles the read state
 * of [target]'s room. Only kind 3 is built with a receiver here; the others have no caller in the build.
 */
internal class RoomSuspendAction(private val target: Any?, private val context: Context?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Byte) : suspend (Room) -> Unit {
    override suspend fun invoke(room: Room) = when (kind.toInt()) {
        3 -> toggleReadState(target as RoomListItem, room, context!!)
        else -> throw UnsupportedOperationException("RoomSuspendAction kind $kind on a room: not yet joined")
    }

    /**
     * Loads the painter's image, through the preview source when one is set,
     * and hands the resulting state to the painter.
     */
    suspend fun loadImage(painter: RemoteImagePainter, input: PainterInput) {
        val previewSource = painter.previewSource
        if (previewSource != null) {
            // With a preview source, the request is prepared with true and the loaded state passes
            // to the painter unchanged.
            val request = painter.prepareRequest(input.request, true)
            painter.updateState(previewSource.load(input.loader, request))
            return
        }
        val request = painter.prepareRequest(input.request, false)
        // A failure state's painter is null when the result carries no image.
        val state = when (val result = input.loader.execute(request)) {
            is SuccessResult -> SuccessState(result.image.toPainter(result.request.context), result)
            is ErrorResult -> FailureState(result.image?.toPainter(result.request.context), result)
        }
        painter.updateState(state)
    }

    suspend fun holdInput(busyFlag: BusyFlag, inputLock: InputLock) {
        try {
            busyFlag.update(null, true)
            // Acquiring may suspend; the finally block still runs if the coroutine is cancelled
            // here.
            inputLock.acquire(MutatePriority.PreventUserInput)
        } finally {
            // Release only when the lock was actually taken.
            if (inputLock.isHeld()) {
                runGuarded(busyFlag) { inputLock.release() }
            }
        }
    }

    /**
     * Fetches the next page of results unless already at the last page.
     * Errors are ignored.
     */
    suspend fun loadNextPage(search: RoomDirectorySearch) {
        runCatching {
            if (!search.isAtLastPage()) search.nextPage()
        }
    }

    /**
     * Marks the room as read and clears its notifications when the item is
     * unread; otherwise flags the room as unread.
     */
    suspend fun toggleReadState(item: RoomListItem, room: Room, ctx: Context) {
        if (!item.isUnread()) {
            room.setUnreadFlag(newValue = true)
            return
        }
        // If either room call throws, the notification is not cancelled.
        room.markAsRead(receiptType = ReceiptType.READ)
        room.setUnreadFlag(newValue = false)
        ServiceLocator.get(ctx).notifications.cancel(item.roomId)
    }

    suspend fun forward(context: CoroutineContext, source: Flow<Any?>, channel: SendChannel<Any?>) {
        // An empty context skips withContext, so collection stays in the caller's context.
        if (context == EmptyCoroutineContext) {
            source.collect(SendingCollector(channel))
        } else {
            withContext(context) {
                source.collect(SendingCollector(channel))
            }
        }
    }

    suspend fun runAfter(scope: CoroutineScope, barrier: Barrier, block: suspend CoroutineScope.() -> Unit) {
        barrier.await()
        // The block gets the given scope as receiver and runs only after the barrier opens.
        scope.block()
    }

    suspend fun run(task: HookedTask, runner: TaskRunner) {
        try {
            // Both hooks are optional; onFinish still runs when onStart or execute throws.
            task.onStart?.invoke()
            runner.execute(task)
        } finally {
            task.onFinish?.invoke()
        }
    }
}
