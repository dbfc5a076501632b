/*
 * Implements one FlowCollector whose emit branches on a byte tag fixed at construction, with two
 * untyped slots, first and second, whose types depend on the tag and are recovered by casts in
 * each branch. Several branches keep a running list or count of Interaction events and turn it
 * into a boolean, a bitmask or an overlay animation. Tag 6 asks for another page of rooms near the
 * end of a list, tag 7 settles or animates an Offset holder, and tag 1 stores the first matching
 * value and aborts collection. Each instance handles one tag for its whole life, so the
 * constructor used decides which casts must hold.
 */
package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.invalidateDraw
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.gallarel.rustcomponents.sdk.RoomListDynamicEntriesController
// Names that the tree uses for other things elsewhere, resolved here for this file only.
import androidx.compose.foundation.interaction.PressInteraction as DragEvent
import unnamed.FocusChangeNode as ListLambda
import unnamed.InteractionMaskNode as ContextElementKey
import unnamed.InteractionTracker as DelegatingWrapper
import unnamed.MagnifierAnimatable as StateHolder

// Collector whose behaviour is chosen by [kind]. Kind 0 forwards a value only
// when it differs from the last one forwarded.
internal class FlowStateCollector : FlowCollector<Any?> {

  /**
   * Set once by a constructor and never changed; any tag outside 0 to 7 falls to the
   * press-counting branch at the end of emit.
   */
  private val kind: Byte

  constructor(
    predicate: Function2<*, *, *>,
    holder: TimelineHolder,
  ) {
    // The holder goes in first and the predicate in second, the layout the tag 1 branch casts back
    // out.
    kind = 1
    this.second = predicate
    this.first = holder
  }

  override suspend fun emit(value: Any?) {
    when (kind.toInt()) {
      0 -> {
        val outer = this.first as TimelineHolder
        // While the holder still holds NoZoomState, any value is forwarded; after that, equal
        // values are dropped, so the sequence 1, 1, 2 forwards only 1 and 2.
        if (outer.value === NoZoomState || outer.value != value) {
          outer.value = value
          (this.second as FlowCollector<Any?>).emit(value)
        }
      }
      1 -> {
        @Suppress("UNCHECKED_CAST")
        val predicate = this.second as suspend (Any?) -> Boolean
        val matches = predicate.invoke(value)
        if (matches) {
          (this.first as TimelineHolder).value = value
          // Throwing AbortCollection with this collector stops collection at the first match, with
          // the match already stored in the holder.
          throw AbortCollection(this)
        }
      }
      2 -> {
        val event = value as Interaction
        @Suppress("UNCHECKED_CAST")
        val buffer = this.first as ArrayList<Interaction>
        // A FocusInteraction.Unfocus removes the Focus it ends; the state is true while any remain.
        if (event is FocusInteraction.Focus) buffer.add(event)
        else if (event is FocusInteraction.Unfocus) buffer.remove(event.focus)
        @Suppress("UNCHECKED_CAST")
        val state = this.second as MutableState<Boolean>
        state.value = buffer.isNotEmpty()
      }
      3 -> {
        val event = value as Interaction
        @Suppress("UNCHECKED_CAST")
        val buffer = this.first as ArrayList<Interaction>
        if (event is FocusInteraction.Focus) buffer.add(event)
        else if (event is FocusInteraction.Unfocus) buffer.remove(event.focus)
        // Unlike tag 2, this branch calls onActiveChanged only when the computed state flips, so a
        // second Focus while already focused causes no callback.
        val newState = buffer.isNotEmpty()
        val outer = this.second as ListLambda
        if (newState != outer.active) {
          outer.active = newState
          outer.onActiveChanged()
        }
      }
      4 -> {
        val event = value as Interaction
        val outer = this.second as ContextElementKey
        val tracker = this.first as DelegatingWrapper
        when (event) {
          is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press -> tracker.add(event)
          is HoverInteraction.Exit -> tracker.remove(event.enter)
          is FocusInteraction.Unfocus -> tracker.remove(event.focus)
          is PressInteraction.Release -> tracker.remove(event.press)
          is PressInteraction.Cancel -> tracker.remove(event.press)
        }
        // The mask is rebuilt from every held event: Focus sets 1, hover Enter 2, Press
        // 4.
        val arr = tracker.items
        val count = tracker.size
        var mask = 0
        // Example: holding a Focus and a Press gives 1 or 4 = 5, and a later Release of that Press
        // leaves 1.
        repeat(count) { i ->
          when (arr[i]) {
            is HoverInteraction.Enter -> mask = mask or 2
            is FocusInteraction.Focus -> mask = mask or 1
            is PressInteraction.Press -> mask = mask or 4
          }
        }
        outer.flags.update(mask)
      }
      5 -> {
        val event = value as Interaction
        // DragEvent is an import alias of PressInteraction: presses go to handlePress once the
        // host is ready and are queued in pendingEvents until then, and every other event drives
        // the overlay.
        if (event is DragEvent) {
          val outer = this.first as ScrollHost
          if (outer.isReady) outer.handlePress(event)
          else outer.pendingEvents.add(event)
        } else {
          val scope = this.second as CoroutineScope
          val outer = this.first as ScrollHost
          var session = outer.overlay
          // The overlay session is created on the first non-press event and stored on the host,
          // and a draw is invalidated when it is created.
          if (session == null) {
            session = ComposeState().apply {
              enabled = outer.enabled
              onStart = outer.onStart
              progress = FloatAnimations.create(0f)
              events = ArrayList<Any>()
              outer.invalidateDraw()
              outer.overlay = this
            }
          }
          @Suppress("UNCHECKED_CAST")
          val buffer = session.events as ArrayList<Interaction>
          when (event) {
            is HoverInteraction.Enter -> buffer.add(event)
            is HoverInteraction.Exit -> buffer.remove(event.enter)
            is FocusInteraction.Focus -> buffer.add(event)
            is FocusInteraction.Unfocus -> buffer.remove(event.focus)
            is DragInteraction.Start -> buffer.add(event)
            is DragInteraction.Stop -> buffer.remove(event.start)
            is DragInteraction.Cancel -> buffer.remove(event.start)
            else -> return
          }
          // EventLists.current picks one event from the buffer, and the overlay animates only when
          // that choice differs from session.current.
          val best = EventLists.current(buffer) as Interaction?
          if (session.current != best) {
            if (best != null) {
              @Suppress("UNCHECKED_CAST")
              (session.onStart as () -> Unit).invoke()
              // Example: a current Focus animates toward 0.1 with a 45 tween, a drag Start toward
              // 0.16 with the same tween, and a hover Enter toward 0.08 with the default spec.
              val targetAlpha =
                if (best is HoverInteraction.Enter) 0.08f
                else if (best is FocusInteraction.Focus) 0.1f
                else if (best is DragInteraction.Start) 0.16f
                else 0f
              val spec =
                if (best is HoverInteraction.Enter) NodeKeys.defaultSpec
                else if (best is FocusInteraction.Focus) TweenSpec<Float>(45, 0, MatrixUtils.easing)
                else if (best is DragInteraction.Start) TweenSpec<Float>(45, 0, MatrixUtils.easing)
                else NodeKeys.defaultSpec
              CoroutineBuilders.launch(scope, null, ImagePlacementAnimation(session, targetAlpha, spec, null), 3)
            } else {
              // With no event left, the exit spec follows the event that was current, so ending a
              // drag uses a 150 tween while hover and focus use the default.
              val source = session.current as Interaction?
              val spec =
                if (source is HoverInteraction.Enter) NodeKeys.defaultSpec
                else if (source is FocusInteraction.Focus) NodeKeys.defaultSpec
                else if (source is DragInteraction.Start) TweenSpec<Float>(150, 0, MatrixUtils.easing)
                else NodeKeys.defaultSpec
              CoroutineBuilders.launch(scope, null, ResumableAnimation(session, spec, null, 8), 3)
            }
            // Stored after launching, so the next emit compares against the event now being
            // animated.
            session.current = best
          }
        }
      }
      6 -> {
        val newSize = value as Int
        val members = this.first as LazyListState
        // Example: with 100 items any size above 80 requests one more page, and every later emit
        // above that threshold requests again.
        val threshold = members.layout().itemCount
        if (newSize > threshold - 20) {
          val session = this.second as MatrixSession
          val svc = session.roomList
          // Any Throwable from the controller is swallowed, so a failed page request leaves the
          // list unchanged and collection goes on.
          try {
            val controller: RoomListDynamicEntriesController? = svc.entriesController
            controller?.addOnePage()
          } catch (_: Throwable) {}
        }
      }
      7 -> {
        val newValue = value as Offset
        val newId = newValue.bits
        val state = this.first as StateHolder
        val duration = state.current() as Offset
        val currentId = duration.bits
        val currentUnspecified = (currentId and 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L
        val newUnspecified = (newId and 0x7FFFFFFF7FFFFFFFL) == 0x7FC000007FC00000L
        val sameLowHalf = java.lang.Float.intBitsToFloat((state.current() as Offset).bits.toInt()) ==
          java.lang.Float.intBitsToFloat(newId.toInt())
        // Either offset matching the masked pattern, or equal floats read from the two low 32-bit
        // halves, settles the holder at once; only otherwise is an animation launched on the
        // scope.
        if (currentUnspecified || newUnspecified || sameLowHalf) {
          state.settle(value)
        } else {
          val scope = this.second as CoroutineScope
          CoroutineBuilders.launch(scope, null, StateAnimation(state, newId, null, 4), 3)
        }
      }
      else -> {
        val event = value as Interaction
        val outer = this.first as IntHolder
        // The counter tracks presses still held: two Press events and one Release leave 1, so the
        // state stays true.
        if (event is PressInteraction.Press) outer.value++
        else if (event is PressInteraction.Release) outer.value--
        else if (event is PressInteraction.Cancel) outer.value--
        val newState = outer.value > 0
        val state = this.second as StateCollectorSuspendLambda
        // refresh runs only when the active flag actually changes.
        if (state.active != newState) {
          state.active = newState
          ResourceIds.refresh(state)
        }
      }
    }
  }

  /**
   * Their meaning depends on kind; a constructor given the wrong types makes the matching branch
   * fail with ClassCastException at emit time.
   */
  private val second: Any?
  private val first: Any?

  constructor(flow: Flow<*>, holder: TimelineHolder, downstream: FlowCollector<Any?>) {
    kind = 0
    this.first = holder
    this.second = downstream
  }

  /**
   * Takes the tag explicitly and stores both slots in the order the branches of emit read them.
   */
  constructor(first: Any?, second: Any?, marker: Byte) {
    kind = marker
    this.first = first
    this.second = second
  }
}
