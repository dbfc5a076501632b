package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.poppy.core.timeline.RoomTimeline
import org.gallarel.rustcomponents.sdk.MediaSource
import org.gallarel.rustcomponents.sdk.SendTarget

/**
 * A message row's long click (ListItemRenderer): replying to [item]. The reply target goes into
 * [replyState], any edit in progress ([targetState] with [editingState]) is left.
 */
class ItemLongClickLambda(
    private val item: EventItem,
    private val replyState: MutableState<Any?>,
    private val targetState: MutableState<Any?>,
    private val editingState: MutableState<Any?>,
    private val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        replyState.value = item
        targetState.value = null
        editingState.value = false
        return Unit
    }
}

/**
 * A failed message's retry (ItemDismissLambda(item, timeline)) and cancel
 * (ItemDismissLambda(timeline, item, kind 0)): the timeline sends it again or drops it.
 */
class ItemDismissLambda private constructor(private val timeline: RoomTimeline, private val item: EventItem, private val kind: Int) : () -> Any? {
    constructor(item: EventItem, timeline: RoomTimeline) : this(timeline, item, 1)
    constructor(timeline: RoomTimeline, item: EventItem, kind: Byte) : this(timeline, item, kind.toInt())

    override fun invoke(): Any? {
        timeline.launchAction {
            val sdk = timeline.timeline ?: return@launchAction
            if (kind == 0) sdk.abortSend(item.eventId, SendTarget()) else sdk.retrySend(item.eventId, SendTarget())
        }
        return Unit
    }
}

/**
 * Merged lambda class. As a three-argument function, kind 7: a message's media opens in the media
 * viewer (source, title, MIME type); the message bubble hands it to TimelineContentKt as the opener
 * of images and galleries. As a click, kind 11: ThreeArgLambda kind 6's second icon button,
 * a placeholder that does nothing; kind 0: the room details' People row.
 */
class ActionLambda(private val first: Any?, private val kind: Byte) : Action2, MediaOpener {
    private var second: Any? = null

    /** Kind 0: the room details' People row (the sink, the room ID) opens the room's members. */
    constructor(first: Any?, second: Any?, kind: Byte) : this(first, kind) {
        this.second = second
    }

    override fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> (first as ActionSink).send(RoomMembersKey(second as String))
            11 -> {}
            else -> error("ActionLambda kind $kind: not yet joined")
        }
        return Unit
    }

    override fun invoke(source: Any?, title: Any?, mimeType: Any?): Any? {
        when (kind.toInt()) {
            7 -> (first as ErrorChannel).send(MediaDestination(source as MediaSource, title as String, mimeType as String?))
            else -> error("ActionLambda kind $kind: not yet joined")
        }
        return Unit
    }
}

/**
 * Merged lambda class. Kind 19: a message's thread summary opens its thread (item, actions, room id).
 * Kind 21: the room list's "back to top" scrolls the list (scope, state, list state) to its first item.
 * Kind 15: the room details' "Copy room link" (scope, room, context).
 */
class ItemKeyLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Byte) : Action2 {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            // The room details' "Copy room link" (scope, room, context): SuspendTask kind 20 copies Room.matrixToPermalink.
            15 -> CoroutineBuilders.launch(first as CoroutineScope, null, SuspendTask(second, third, null, 20), 3)
            19 -> {
                val item = first as EventItem
                (second as ErrorChannel).send(ThreadDestination(third as String, item.permalink ?: return Unit))
            }
            21 -> (first as CoroutineScope).launch { (third as LazyListState).animateScrollToItem(0) }
            else -> error("ItemKeyLambda kind $kind: not yet joined")
        }
        return Unit
    }
}
