@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.view.ScrollCaptureSession
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

// The state that foundation's DraggableNode and compose-ui's scroll capture callback keep private,
// as the library bodies merged into MatrixSuspendTask (kinds 3, 5, 6 and 7) read it.

/** The drag node's event channel. */
internal interface DragEventSource {
    val events: Channel<DragEvent>?
}

/** The draggable node's direction flag and its onDragStopped callback. */
internal interface DraggableHandler {
    val reverseDirection: Boolean
    val onStopped: suspend CoroutineScope.(Float) -> Unit
}

/** The per-delta callback of a drag: moves the drag scope by the delta along [orientation]. */
internal class DragScopeAdapter(
    private val scope: DragScope,
    private val handler: DraggableHandler,
    private val orientation: Orientation,
) : (DragEvent.DragDelta) -> Unit {
    override fun invoke(event: DragEvent.DragDelta) {
        val delta = event.delta * if (handler.reverseDirection) -1f else 1f
        scope.dragBy(if (orientation == Orientation.Vertical) delta.y else delta.x)
    }
}

/** The scroll capture callback's image request: captures [captureArea] and returns the area drawn. */
internal interface ScrollCaptureHandler {
    suspend fun requestImage(session: ScrollCaptureSession, captureArea: IntRect): IntRect
}

// Kind 20 is the smart-selection step of foundation's SelectionManager (its platform selection
// behaviors); these are the shapes it reads.

/** The selection manager's registrar, behaviors, change callback and pending drag position. */
internal interface SelectionController {
    val registry: SelectionRegistry
    val assistant: PlatformSelectionAssistant?
    val onSelectionChange: (androidx.compose.foundation.text.selection.Selection) -> Unit
    var pendingPosition: androidx.compose.ui.geometry.Offset?
}

/** The selectables by id and the current subselections. */
internal interface SelectionRegistry {
    val selectables: Map<Long, SelectableEntry>
    val subselections: androidx.compose.runtime.MutableState<androidx.collection.LongObjectMap<androidx.compose.foundation.text.selection.Selection>>
}

/** One selectable text: its current text and its layout. */
internal interface SelectableEntry {
    fun currentText(): CharSequence
    val layoutProvider: () -> androidx.compose.ui.text.TextLayoutResult?
}

/** The platform's selection suggestion (a text classifier), run on [dispatcherContext]. */
internal interface PlatformSelectionAssistant {
    val dispatcherContext: kotlin.coroutines.CoroutineContext
    suspend fun suggestSelection(text: CharSequence, selection: androidx.compose.ui.text.TextRange): androidx.compose.ui.text.TextRange?
}
