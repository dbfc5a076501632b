package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.ActionMode
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.TextLayoutResult
import java.util.concurrent.CopyOnWriteArrayList

// The objects whose disposal the merged DisposableEffect bodies of ActionRunnable2/ActionRunnable3
// (and ValueListener) release, with only the members those bodies use.

/** A text's latest layout and the callbacks that observe it. */
class TextLayoutHolder {
    @JvmField
    val layoutResult: MutableState<TextLayoutResult?> = mutableStateOf(null)

    @JvmField
    val layoutCallbacks: SnapshotStateList<kotlin.jvm.functions.Function1<*, *>> = mutableStateListOf()
}

/** Whether an item's info is still in use. */
class Info {
    @JvmField
    var active: Boolean = false

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null
}

/** Posts [runnable] on [handler] to release a registered launcher. */
class Launcher(@JvmField val handler: Handler, @JvmField val runnable: Runnable)

/** Holds a [Launcher] once it has been registered. */
class LauncherHolder {
    @JvmField
    var launcher: Launcher? = null
}

/** A dialog that shows composed content in [presenter]. */
class PopupDialog(context: Context, @JvmField val presenter: AbstractComposeView) : Dialog(context)

/** A menu dialog that shows composed content in [presenter]. */
class MenuDialog(context: Context, @JvmField val presenter: AbstractComposeView) : Dialog(context)

/** A view added to [windowManager] above the window's content. */
class OverlayView(context: Context, @JvmField val windowManager: WindowManager) : FrameLayout(context) {
    /** Drops the content shown in the overlay. */
    fun release() {
        removeAllViews()
    }
}

/** Removes itself from what it listens to. */
interface ActionListener {
    fun dispose()
}

/** Tracks changes for an action mode until stopped. */
class ElementsHolder {
    @JvmField
    var listener: ActionListener? = null

    /** Stops tracking. */
    fun stop() {
        listener = null
    }
}

/** An action mode and the controller that tracks it. */
class ActionSession(@JvmField val controller: ElementsHolder) {
    @JvmField
    var actionMode: ActionMode? = null
}

/** Something opened for a scope, closed when the scope ends. */
interface ScopeHolder {
    fun close()
}

/** Provides the current [ScopeHolder], if any. */
class ScopeProvider {
    @JvmField
    val state: MutableState<ScopeHolder?> = mutableStateOf(null)
}

/** Holds the job started for an effect. */
class HolderWithJob {
    @JvmField
    var job: Cancellable? = null
}

/** A gallery that returns to its start state. */
interface GalleryFragment {
    fun reset()
}

/** A pending request and the callback that receives its answer. */
class Pending {
    @JvmField
    var callback: Any? = null
}

/** The owner of a list of [Entry]s. */
class EntryOwner {
    @JvmField
    val entries: MutableList<Entry> = ArrayList()
}

/** A reference-counted registration in [owner], which releases its [parent] when it goes. */
class Entry(@JvmField val owner: EntryOwner) {
    @JvmField
    var cancelled: Boolean = false

    @JvmField
    var count: Int = 0

    @JvmField
    var parent: Entry? = null

    /** Drops one reference; the last one leaves the owner. */
    fun release() {
        if (count > 0) count--
        if (count == 0 && owner.entries.remove(this)) parent?.release()
    }
}

/** Content shown on request, e.g. a tooltip or a menu. */
open class ContentState {
    @JvmField
    val shown: MutableState<Boolean> = mutableStateOf(false)

    /** Hides the content. */
    open fun dismiss() {
        shown.value = false
    }
}

/** The [ContentState] currently shown, if any. */
class ContentStateHolder {
    @JvmField
    var current: ContentState? = null

    @JvmField
    val currentState: MutableState<ContentState?> = mutableStateOf(null)
}

/** How a task ended: either [success] or [failure] is set. */
class TaskOutcome(@JvmField val success: Any?, @JvmField val failure: Throwable?)

/** Told once the registry's resources are released. */
interface CleanupListener {
    fun onCleanup()
}

/** Resources to release together, and who to tell afterwards. */
class CleanupRegistry {
    @JvmField
    val listeners: ArrayList<CleanupListener> = ArrayList()

    @JvmField
    val closeables: CopyOnWriteArrayList<AutoCloseable> = CopyOnWriteArrayList()
}

/** Releases [registry] after a successful task, or runs [failureHandler] after a failed one. */
class CleanupRequest(@JvmField val registry: CleanupRegistry, @JvmField val failureHandler: () -> Unit)

/** A listener registered with a [ListenerSource]. */
interface RegisteredListener

/** Something that listeners can be registered with. */
interface ListenerSource {
    fun removeListener(listener: RegisteredListener)
}

/** A listener registration: the [source] it was added to. */
class ListenerRegistration(@JvmField val source: ListenerSource)

/** Restores saved values by key until the key is unregistered. */
interface Restorer {
    fun unregister(key: Any?)
}

/** Holds the [restorer] of a saveable value. */
class RestorerHolder(@JvmField val restorer: Restorer)

/** Counts the users of a view's window listeners and removes them with the last user. */
class AttachedViewTracker(@JvmField val attachStateListener: View.OnAttachStateChangeListener) {
    @JvmField
    var attachCount: Int = 0
}
