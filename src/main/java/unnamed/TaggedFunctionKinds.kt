package unnamed

import android.graphics.Paint
import android.os.Bundle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.ThreadListItem

/*
 * Placeholders (not yet joined) for the types that TaggedFunction's kinds other than 5 read: kind 0
 * (an activity-result launcher's registration), 1 (a view holder's update), 2 (an embedded view),
 * 3 (a velocity sample), 4 (a read-receipt action) and 6 (a text field's cursor). Kind 5 (scroll to
 * an event) runs from ListItemRenderer and the default kind (a room's thread list) from
 * ThreadListDialog, whose pieces are in ThreadList.kt; the others have no caller in the build.
 */

private fun notYetJoined(what: String): Nothing = throw UnsupportedOperationException("$what: not yet joined")

class ResultHolder { @JvmField var current: Any? = null }

class StateRegistry {
    @JvmField val pendingResults = Bundle()
    @JvmField val callbacks = HashMap<String, Any?>()
    @JvmField val parsedResults = LinkedHashMap<String, Any?>()
    fun registerKey(key: String): Unit = notYetJoined("StateRegistry")
}

class StateObserver(private val state: MutableState<*>?, private val kind: Byte) {
    fun deliver(value: Any?): Unit = notYetJoined("StateObserver")
}

class StateEntry(@JvmField val observer: StateObserver, @JvmField val contract: PaddingKt)

class SavedItem(@JvmField val resultCode: Int, @JvmField val data: Any?)

object CloseableKt { @JvmStatic fun C(key: String, bundle: Bundle): Any? = notYetJoined("CloseableKt") }

class ItemCallback(registry: StateRegistry, key: String, contract: PaddingKt, kind: Byte)

class Owner

class Receiver { @JvmField var selection: Long = 0 }
class Holder { @JvmField var info: Info? = null }
class Target
class Controller
class Handle

class Sink {
    @JvmField var receiver: Receiver? = null
    @JvmField var target: Target? = null
    @JvmField var controller: Controller? = null
    @JvmField var setup: Function1<*, *>? = null
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var handle: Handle? = null
}

object AutoCloseableKt { @JvmStatic fun x(info: Info, key: Any?): Any? = notYetJoined("AutoCloseableKt") }

interface Action2 : () -> Any?
class ItemModel

class Sampler(@JvmField val events: Any?, @JvmField val trackers: RequestRegistry) {
    companion object { @JvmStatic fun lastSample(events: Any?): Sample? = notYetJoined("Sampler") }
}
class RequestRegistry(@JvmField val first: Any?, @JvmField val second: Any?)
class Axis { fun add(time: Long, value: Float): Unit = notYetJoined("Axis") }
class Sample(@JvmField val time: Long, @JvmField val position: Long) { fun plus(other: Sample): Sample = notYetJoined("Sample") }
class TimelineHolder { @JvmField var value: Any? = null }
class Position { @JvmField var value: Float = 0f }
class Flag { @JvmField var value: Boolean = false }
class PlayerController {
    fun applyDirection(value: Float): Float = notYetJoined("PlayerController")
    fun toFloat(value: Long): Float = notYetJoined("PlayerController")
}
object SecurityIconCache {
    @JvmStatic fun isNegligible(value: Float): Boolean = Math.abs(value) < 0.01f

    /** kotlinx.coroutines' systemProp(name, default, min, max) (ChannelDefaults' defaultBuffer). */
    @JvmStatic fun V(name: String, default: Long, min: Long, max: Long): Long = systemPropOf(name, default, min, max)

    /** The settings rows' security icon (SettingsRowContent kind 16), built on first use. */
    @JvmField var cached: VectorIcon? = null
}

class SyncHolder
class ReceiptDirection

class MatrixActionCoroutine(session: MatrixSession, roomId: RoomId, action: ReceiptDirection, context: android.content.Context, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = notYetJoined("MatrixActionCoroutine")
}

class Layout { fun mapOffset(offset: Int): Int = notYetJoined("Layout") }
class Scaling { fun layoutResult(): LayoutSnapshot? = notYetJoined("Scaling") }
class SolidBrush { fun applyTo(alpha: Float, size: Long, paint: PaintHolder): Unit = notYetJoined("SolidBrush") }
class DrawScope(@JvmField val e: DrawContext) {
    fun a(): Unit = notYetJoined("DrawScope")
    fun y(value: Float): Float = notYetJoined("DrawScope")
}
class DrawCanvasHolder(@JvmField val c: Painter)
class DrawContext(@JvmField val e: DrawCanvasHolder) {
    @JvmField var h: PaintHolder? = null
    fun d(): Long = notYetJoined("DrawContext")
}
class CursorLayout { fun getCursorRect(offset: Int): ItemValue = notYetJoined("CursorLayout") }
class LayoutSnapshot(@JvmField val layout: CursorLayout)
class ItemValue(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
object Metrics { @JvmField val DEFAULT: Int = 0 }
class Painter { fun m(start: Long, end: Long, paint: PaintHolder): Unit = notYetJoined("Painter") }
class PaintHolder(@JvmField val paint: Paint) {
    @JvmField var colorFilter: Any? = null
    @JvmField var blendMode: Int = 3
    fun setStyle(style: Int): Unit = notYetJoined("PaintHolder")
    fun setColorFilter(filter: Any?): Unit = notYetJoined("PaintHolder")
    fun setBlendMode(mode: Int): Unit = notYetJoined("PaintHolder")
    fun setStrokeWidth(width: Float): Unit = notYetJoined("PaintHolder")
    fun getStrokeCap(): Int = notYetJoined("PaintHolder")
    fun setStrokeCap(cap: Int): Unit = notYetJoined("PaintHolder")
    fun getStrokeJoin(): Int = notYetJoined("PaintHolder")
    fun setStrokeJoin(join: Int): Unit = notYetJoined("PaintHolder")
    fun setFilterQuality(quality: Int): Unit = notYetJoined("PaintHolder")
}

/**
 * A list that Compose observes (a SnapshotStateList, named ActionTarget here): the thread
 * list's items, Explore's results, which the directory search's listener fills, and RoomScreens'
 * member list, filled by LoadMembersCoroutine after the first frame.
 */
class ActionTarget : MutableList<Any?> by androidx.compose.runtime.mutableStateListOf()
object ChatIcons {
    /** A thread of the room's thread list as the list shows it (TaggedFunction's default kind). */
    @JvmStatic fun fromThreadListItem(item: ThreadListItem): ThreadSummaryItem = ThreadSummaryItem.of(item)

    /** The same, under the name ThreadListUpdateApplier calls. */
    @JvmStatic fun D(item: ThreadListItem): ThreadSummaryItem = fromThreadListItem(item)

    /** The "retry sending" icon of the message actions, built once (MessageActionsContent). */
    @JvmField var refreshIcon: androidx.compose.ui.graphics.vector.ImageVector? = null


    /** The "Copy room link" row's icon (ActionHandler kind 12) and the search icon (kind 20). */
    @JvmStatic val icon: androidx.compose.ui.graphics.vector.ImageVector get() = Icons.Filled.Share
    @JvmStatic val searchIcon: androidx.compose.ui.graphics.vector.ImageVector get() = Icons.Filled.Search

    /** The photo picker's request for [types] (TaggedFunction02: "Photos & videos"). */
    @JvmStatic fun toArray(types: MediaTypes): androidx.activity.result.PickVisualMediaRequest = androidx.activity.result.PickVisualMediaRequest(types.type)

    /** The photo picker's request for TaggedFunction02's kinds 2 and up. */
    @JvmStatic fun toArray(types: NoArgs): androidx.activity.result.PickVisualMediaRequest = androidx.activity.result.PickVisualMediaRequest(types.type)
}

/** What ToggleSetter's kind 27 reads back (not yet joined). */
class StoredValue
