/*
 * Packs thirty two-argument suspend blocks into one SuspendLambda class: the byte kind picks the
 * block, and first, second and third hold its receiver, captured values and state kept across a
 * suspension. invoke asks create for a fresh task of the same kind carrying the receiver, then
 * runs that copy's invokeSuspend with Unit. invokeSuspend is a two-step machine per kind: with
 * started false it does the setup, sets started and starts one suspending call with the task as
 * continuation; on resume, started is true and only the finishing work runs. Several kinds reach
 * private members of Compose library objects through reflection helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "UNREACHABLE_CODE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import android.webkit.WebView
import android.location.LocationListener
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.poppy.ui.MainActivity
import app.poppy.core.timeline.RoomTimeline
import coil3.request.ImageRequest
import app.poppy.ui.call.CallActivity
import java.util.Locale
import java.util.concurrent.CancellationException
import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.material3.internal.AnchoredDraggableState as M3AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors as M3DraggableAnchors
import org.gallarel.rustcomponents.sdk.ComposerDraft
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.SessionVerificationController
import org.gallarel.rustcomponents.sdk.SessionVerificationRequestDetails
import org.gallarel.rustcomponents.sdk.ThreadListService

/**
 * Several two-argument suspend blocks sharing one class. [kind] selects the block;
 * [first], [second] and [third] hold its receiver, captured values and saved state.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * False on a freshly constructed or created task. It is set to true just before the task hands
     * itself to a suspending call, so the next invokeSuspend on the same task knows it is a resume
     * and skips the setup. create always builds a new task, so a lambda invoked again never starts
     * from a stale true.
     */
    var started: Boolean = false
    /**
     * Fixed per task and copied unchanged by create, except that create's fallback branch always
     * builds kind 29. invoke and invokeSuspend send every value above 28 to the
     * verification-acknowledgement branch.
     */
    val kind: Byte
    /**
     * Holds the invocation receiver for most kinds, set by create, or a captured owner for the
     * kinds that ignore the receiver. Kinds 8, 14, 18, 20, 23, 28 and 29 clear it to null before
     * suspending, and kind 13 reuses it to keep the channel across suspensions.
     */
    var first: Any? = null
    /**
     * Set only by constructors and never reassigned. create passes it on to each new task, so the
     * captured listener, state or context is shared by every task made from one lambda.
     */
    val third: Any?
    var second: Any? = null

    /**
     * Used for kind 11 only: the interaction source goes to first and the listener to third, while
     * second stays null until create stores the coroutine scope there.
     */
    constructor(source: InteractionSource?, listener: Any?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        kind = 11
        first = source
        third = listener
    }

    /**
     * Bridges the SuspendLambda override to the typed create below; the returned task, not this
     * one, is the instance that runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = create(value, completion as Continuation<Any?>?) as Continuation<Unit>

    @JvmName("createTask")
    fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        // Each branch builds a new task of the same kind from this task's captured fields. Kinds
        // that use the invocation argument put value into first; kind 11 puts it into second,
        // since first already holds the source. Kinds 0, 6, 7, 10, 12, 13, 15, 16, 17, 21, 22 and
        // 27 ignore value and copy first and second as they are. Example: for kind 1, second (the
        // block) and third (the state) carry over, and value, the anchors, becomes first.
        val selected = kind
        val captured = third
        when (selected.toInt()) {
            0 -> return SuspendTask(first as MutableInteractionSource?, second as Interaction?, captured as DisposableHandle?, completion, 0)
            1 -> {
                val task = SuspendTask(second as Function3<Any?, Any?, Any?, Any?>?, captured as AnchoredDraggableState<*>?, completion, 1)
                task.first = value
                return task
            }
            2 -> {
                val task = SuspendTask(second as Function3<Any?, Any?, Any?, Any?>?, captured as M3AnchoredDraggableState<*>?, completion, 2)
                task.first = value
                return task
            }
            3 -> {
                val task = SuspendTask(second as Function4<Any?, Any?, Any?, Any?, Any?>?, captured as AnchoredDraggableState<*>?, completion, 3)
                task.first = value
                return task
            }
            4 -> {
                val task = SuspendTask(second as Function4<Any?, Any?, Any?, Any?, Any?>?, captured as M3AnchoredDraggableState<*>?, completion, 4)
                task.first = value
                return task
            }
            5 -> {
                val task = SuspendTask(second as Transition<*>?, captured as MutableState<Any?>?, completion, 5)
                task.first = value
                return task
            }
            // Node, child coordinates and bounds provider carry over; the invocation scope is
            // dropped.
            6 -> return SuspendTask(first as BringIntoViewResponderNode?, second as LayoutCoordinates?, captured as Function0<Rect?>?, completion, 6)
            7 -> return SuspendTask(first as CallActivity?, second as String?, captured as WebView?, completion, 7)
            8 -> {
                val task = SuspendTask(second as FlowCollector<Any?>?, captured as ChannelFlow<Any?>?, completion, 8)
                task.first = value
                return task
            }
            9 -> {
                val task = SuspendTask(second as ScrollableState?, captured as Function2<Any?, Any?, Any?>?, completion, 9)
                task.first = value
                return task
            }
            // Kind 10 ignores the invocation receiver; owner, priority and block all carry over
            // from this task.
            10 -> return SuspendTask(first as ScrollableState?, second as MutatePriority?, captured as Function2<Any?, Any?, Any?>?, completion, 10)
            11 -> {
                val task = SuspendTask(first as InteractionSource?, captured, completion)
                task.second = value
                return task
            }
            12 -> return SuspendTask(first as MutableInteractionSource?, second as Interaction?, captured as DisposableHandle?, completion, 12)
            // Only the channel carries over; first and second start null and are filled in by
            // invokeSuspend before each suspension.
            13 -> return SuspendTask(captured as BufferedChannel<*>?, completion)
            14 -> {
                val task = SuspendTask(second as Room?, captured as Location?, completion, 14)
                task.first = value
                return task
            }
            15 -> return SuspendTask(first as LocationManager?, second as ArrayList<*>?, captured as Context?, completion, 15)
            16 -> return SuspendTask(first as MainActivity?, second as String?, captured as Uri?, completion, 16)
            17 -> return SuspendTask(first as NotificationContext?, second as String?, captured as String?, completion, 17)
            18 -> {
                val task = SuspendTask(second as RequestExecutor?, captured as ImageRequest?, completion, 18)
                task.first = value
                return task
            }
            19 -> {
                val task = SuspendTask(second as Function3<Any?, Any?, Any?, Any?>?, captured as MonotonicFrameClock?, completion, 19)
                task.first = value
                return task
            }
            20 -> {
                val task = SuspendTask(second as Room?, captured as Context?, completion, 20)
                task.first = value
                return task
            }
            21 -> return SuspendTask(first as EventItem?, second as LazyListState?, captured as State<*>?, completion, 21)
            22 -> return SuspendTask(first as RoomTimeline?, second as State<*>?, captured as State<*>?, completion, 22)
            23 -> {
                val task = SuspendTask(second as Room?, captured as MutableState<Any?>?, completion, 23)
                task.first = value
                return task
            }
            24 -> {
                val task = SuspendTask(second as Function2<Any?, Any?, Any?>?, captured as ScrollingLogic?, completion, 24)
                task.first = value
                return task
            }
            25 -> {
                val task = SuspendTask(second as ScrollingLogic?, captured as Function2<Any?, Any?, Any?>?, completion, 25)
                task.first = value
                return task
            }
            26 -> {
                val task = SuspendTask(second as State<Any?>?, captured as Animatable<*, *>?, completion, 26)
                task.first = value
                return task
            }
            27 -> return SuspendTask(first as Function3<Any?, Any?, Any?, Any?>?, second as PressGestureScope?, captured as PointerInputChange?, completion, 27)
            28 -> {
                val task = SuspendTask(second as ThreadListService?, captured as MutableState<Any?>?, completion, 28)
                task.first = value
                return task
            }
            else -> {
                // Reached for any kind outside 0 to 28, and always builds kind 29 whatever this
                // task's kind is.
                val task = SuspendTask(second as VerificationController?, captured as SessionVerificationRequestDetails?, completion, 29)
                task.first = value
                return task
            }
        }
    }

    /**
     * Every branch does the same thing with a different cast on p1: create a fresh task carrying
     * p1 and the continuation p2, then run its first step. Because the work happens on the copy,
     * this instance keeps started false and can be invoked again. The return value is the block's
     * result or COROUTINE_SUSPENDED. A p1 of the wrong type fails its cast before anything runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val selected = kind
        // Unit is passed as the first-step result, which each branch hands to
        // Results.throwOnFailure before its setup.
        val unit = Unit
        return when (selected.toInt()) {
            0 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            1 -> (create(p1 as DraggableAnchors<*>?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            2 -> (create(p1 as M3DraggableAnchors<*>?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            3 -> (create(p1 as Pair<*, *>?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            4 -> (create(p1 as Pair<*, *>?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            5 -> (create(p1 as ProduceStateScope<*>?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            6 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            7 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            8 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            9 -> (create(p1 as ScrollScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            10 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            11 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            12 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            13 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            14 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            15 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            16 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            17 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            18 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            19 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            20 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            21 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            22 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            23 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            24 -> (create(p1 as NestedScrollScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            25 -> (create(p1 as ScrollScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            26 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            27 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            28 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
            else -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>?) as SuspendTask).invokeSuspend(unit)
        }
    }

    /**
     * Passes the raw stored value of the Result to the untyped overload: the value itself on
     * success, or a Result.Failure object on failure.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.value)

    @JvmName("invokeSuspendRaw")
    fun invokeSuspend(result: Any?): Any? {
        // Each branch ends with a value, Unit, null or the suspended marker. Returning the marker
        // tells the caller that this task will be resumed later through resumeWith, which calls
        // back into this method with the awaited result.
        val selected = kind
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Read once, so each branch decides between setup and resume from the state at entry, even
        // though the setup path sets started before suspending.
        val wasStarted = started
        when (selected.toInt()) {
            0 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Source and interaction come from the constructor; this kind does not use the
                    // invocation receiver.
                    val source = first as MutableInteractionSource
                    val interaction = second as Interaction
                    started = true
                    // If source.emit throws, onFinished is never called.
                    if (callSuspend(this) { source.emit(interaction) } == suspended) {
                        return suspended
                    }
                }
                // Optional callback run once the interaction has been emitted
                val onFinished = third as DisposableHandle?
                if (onFinished != null) {
                    // dispose runs whether emit finished at once or the task was resumed later. It
                    // is skipped when no handle was captured.
                    onFinished.dispose()
                }
                return Unit
            }
            1 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The anchors arrive as the invocation receiver and may be null.
                    val receiver = first as DraggableAnchors<*>?
                    val block = second as Function3<Any?, Any?, Any?, Any?>
                    // anchoredDragScope is read from the state's private field by name. If the
                    // field is absent, getDeclaredField throws before started is set, so nothing
                    // has been invoked.
                    val state = readPrivate(third as AnchoredDraggableState<*>, "anchoredDragScope")
                    started = true
                    // The block gets the drag scope, the anchors and this task as its
                    // continuation. Its own result is not passed on: the branch returns Unit once
                    // it completes, directly or on resume.
                    if (block.invoke(state, receiver, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Same steps as kind 1, for the material3 internal AnchoredDraggableState and
                    // DraggableAnchors.
                    val receiver = first as M3DraggableAnchors<*>?
                    val block = second as Function3<Any?, Any?, Any?, Any?>
                    val state = readPrivate(third as M3AnchoredDraggableState<*>, "anchoredDragScope")
                    started = true
                    if (block.invoke(state, receiver, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The invocation receiver must be a non-null Pair, or this cast fails. Its
                    // first half is cast to the anchors, and its second half is passed on untyped.
                    val pair = first as Pair<*, *>
                    val receiver = pair.first as DraggableAnchors<*>?
                    val value = pair.second
                    val block = second as Function4<Any?, Any?, Any?, Any?, Any?>
                    val state = readPrivate(third as AnchoredDraggableState<*>, "anchoredDragScope")
                    started = true
                    // Both halves of the Pair are handed to the block together with the state.
                    if (block.invoke(state, receiver, value, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Same steps as kind 3, for the material3 internal types.
                    val pair = first as Pair<*, *>
                    val receiver = pair.first as M3DraggableAnchors<*>?
                    val value = pair.second
                    val block = second as Function4<Any?, Any?, Any?, Any?, Any?>
                    val state = readPrivate(third as M3AnchoredDraggableState<*>, "anchoredDragScope")
                    started = true
                    if (block.invoke(state, receiver, value, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                // Read before the branch so the flow and the collector below use the same
                // transition.
                val owner = second as Transition<EnterExitState>
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The produce-state scope from create; its value is the Boolean this block
                    // produces.
                    val scope = first as ProduceStateScope<Boolean>
                    // True once the child transition has settled at PostExit.
                    val flow = snapshotFlow { owner.currentState == EnterExitState.PostExit && owner.targetState == EnterExitState.PostExit }
                    // A predicate on the current and target states. It is read from the State at
                    // each emission, so the latest predicate is the one applied.
                    val state = third as State<(EnterExitState, EnterExitState) -> Boolean>
                    // Writes false whenever the exit has not settled; once it has, the predicate
                    // decides. Example: the flow emits true when both states are PostExit, and
                    // scope.value becomes state.value(PostExit, PostExit).
                    val collector = FlowCollector<Boolean> { exitFinished ->
                        scope.value = if (exitFinished) state.value(owner.currentState, owner.targetState) else false
                    }
                    started = true
                    // The branch returns Unit only after collect returns, either directly or on
                    // resume.
                    if (callSuspend(this) { flow.collect(collector) } == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                val unit = Unit
                val owner = first as BringIntoViewResponderNode
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The responder's half of BringIntoViewResponderNode.bringIntoView: the child's
                    // bounds, in this node's coordinates, go to the responder (the scroll container's
                    // ContentInViewNode), which queues the request and scrolls.
                    val target = second as LayoutCoordinates
                    val layout = third as Function0<Rect?>
                    // Built as a lambda, so the bounds are computed when the responder asks for
                    // them and not now. It yields null once the node or child is detached or the
                    // node has not been placed.
                    val boundsProvider = { localRectOf(owner, target, layout) }
                    started = true
                    // The responder is read from the node when this step runs. The branch returns
                    // Unit after bringChildIntoView completes.
                    if (callSuspend(this) { owner.responder.bringChildIntoView(boundsProvider) } == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            7 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Both url and webView may be null and are passed to the activity's call
                    // unchanged; nothing else happens after it returns.
                    val activity = first as CallActivity
                    val url = second as String?
                    val webView = third as WebView?
                    started = true
                    if (callSuspend(this) { activity.loadInWebView(url, webView) } == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            8 -> {
                val unit = Unit
                // The invocation receiver is the collector's coroutine scope. A null scope fails
                // at the non-null assertion on produceImpl.
                val scope = first as CoroutineScope?
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val collector = second as FlowCollector<Any?>
                    val flow = third as ChannelFlow<Any?>
                    // ChannelFlow.collect: produceImpl starts the producer ATOMIC in the scope merged
                    // with the flow's context, on a channel of the flow's capacity (-3, OPTIONAL_CHANNEL,
                    // becomes -2, BUFFERED) and overflow.
                    val producer = flow.produceImpl(scope!!)
                    // Cleared once the producer has been started in the scope, so the task no
                    // longer holds the scope while suspended.
                    first = null
                    started = true
                    // emitAll on a ReceiveChannel sends every received element to the collector
                    // and cancels the channel when it stops, by completion or failure.
                    val emitted = callSuspend(this) { collector.emitAll(producer) }
                    // Any non-suspended result from emitAll is reported as unit.
                    if ((if (emitted != suspended) unit else emitted) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            9 -> {
                // Flag is raised while the block runs and cleared however it ends
                val active = readPrivate(second as ScrollableState, "isScrollingState") as MutableState<Boolean>
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resume clears the flag before it is rethrown,
                    // matching the catch on the setup path.
                    try {
                        Results.throwOnFailure(result)
                    } catch (error: Throwable) {
                        active.setValue(false)
                        throw error
                    }
                } else {
                    Results.throwOnFailure(result)
                    val scope = first as ScrollScope?
                    active.setValue(true)
                    try {
                        val block = third as Function2<Any?, Any?, Any?>
                        started = true
                        // The receiver is the scroll scope from create; kind 10 supplies it when
                        // mutateWith runs its inner task.
                        if (block.invoke(scope, this) == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        active.setValue(false)
                        throw error
                    }
                }
                // Reached on normal completion, either straight from the block or after a resume.
                active.setValue(false)
                return Unit
            }
            10 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Owner comes from the constructor; the invocation receiver is not used.
                    val owner = first as ScrollableState
                    // scrollMutex and scrollScope are read by name from the owner's runtime class.
                    // A class that does not declare them throws NoSuchFieldException here.
                    val mutex = readPrivate(owner, "scrollMutex") as MutatorMutex
                    val scope = readPrivate(owner, "scrollScope")
                    val priority = second as MutatePriority
                    val block = third as Function2<Any?, Any?, Any?>?
                    val inner = SuspendTask(owner, block, null, 9)
                    started = true
                    // The owner's mutex and scroll scope and the priority go into mutateWith
                    // together with the inner task.
                    if (callSuspend(this) { mutex.mutateWith(scope, priority, inner as suspend Any?.() -> Any?) } == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            11 -> {
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(result)
                        return Unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // The coroutine scope from create, used to launch one elevation animation per
                    // interaction.
                    val scope = second as CoroutineScope
                    // Holds the interactions still active, oldest first. An Exit, Unfocus, Release
                    // or Cancel removes the Enter, Focus or Press it refers to. Other interaction
                    // types leave the list unchanged but still trigger an animation.
                    val interactions = ArrayList<Interaction>()
                    val flow = (first as InteractionSource).interactions
                    // material3's FloatingActionButtonElevationAnimatable, a class private to its file.
                    val listener = third!!
                    // Tracks hover, focus and press interactions; the newest one still active sets
                    // the elevation.
                    val collector = FlowCollector<Interaction> { interaction ->
                        when (interaction) {
                            is HoverInteraction.Enter -> interactions.add(interaction)
                            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                            is FocusInteraction.Focus -> interactions.add(interaction)
                            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                            is PressInteraction.Press -> interactions.add(interaction)
                            is PressInteraction.Release -> interactions.remove(interaction.press)
                            is PressInteraction.Cancel -> interactions.remove(interaction.press)
                        }
                        // Null when nothing is active. Example: a Hover Enter then a Press makes
                        // the press the target; a Release then leaves the hover as target.
                        val targetInteraction = interactions.lastOrNull()
                        // Launched rather than awaited, so the collector returns at once and a
                        // running animation does not hold back the next interaction.
                        // animateElevation is looked up by name and called with one argument.
                        scope.launch { callPrivateSuspend(listener, "animateElevation", targetInteraction) }
                    }
                    started = true
                    // The return value of collect is not checked. This step always reports
                    // suspended, and the resume branch then finishes with unit.
                    callSuspend(this) { flow.collect(collector) }
                    return suspended
                }
            }
            12 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val source = first as MutableInteractionSource
                    val interaction = second as Interaction
                    started = true
                    if (callSuspend(this) { source.emit(interaction) } == suspended) {
                        return suspended
                    }
                }
                val onFinished = third as DisposableHandle?
                if (onFinished != null) {
                    onFinished.dispose()
                }
                return Unit
            }
            13 -> {
                val channel: ReceiveChannel<*>
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the channel and iterator come from first and second, saved before
                    // the hasNext call that suspended.
                    channel = first as ReceiveChannel<*>
                } else {
                    Results.throwOnFailure(result)
                    // On the first call, the channel captured at construction is used after the
                    // result check.
                    channel = third as BufferedChannel<*>
                }
                try {
                    val iterator: ChannelIterator<*>
                    var hasNext: Any?
                    if (wasStarted) {
                        iterator = second as ChannelIterator<*>
                        Results.throwOnFailure(result)
                        // On resume, the result is the Boolean answer of the hasNext call that
                        // suspended.
                        hasNext = result
                    } else {
                        // Only the first step asks the channel for an iterator; later passes reuse
                        // the saved one.
                        iterator = channel.iterator()
                        // Saved before each call to iterator.hasNext, because that call may suspend
                        // and the loop resumes from these fields.
                        first = channel
                        second = iterator
                        started = true
                        hasNext = callSuspend(this) { iterator.hasNext() }
                        if (hasNext == suspended) {
                            return suspended
                        }
                    }
                    // Each received signal sends pending snapshot apply notifications
                    while (hasNext as Boolean) {
                        // The element is cast to Unit, so anything else sent on the channel throws
                        // here and ends the loop through the catch below.
                        iterator.next() as Unit
                        (readPrivate(GlobalSnapshotManager, "sent") as AtomicBoolean).set(false)
                        // Checks for pending global snapshot changes under the snapshot lock and
                        // advances the global snapshot after the lock is released.
                        Snapshot.sendApplyNotifications()
                        first = channel
                        second = iterator
                        started = true
                        // Loops without suspending while hasNext answers at once. A suspension
                        // returns here, and the loop continues from the resume path above.
                        hasNext = callSuspend(this) { iterator.hasNext() }
                        if (hasNext == suspended) {
                            return suspended
                        }
                    }
                    // hasNext answered false, so the channel is closed. It is cancelled with no
                    // cause before Unit is returned.
                    channel.cancel(null)
                    return Unit
                } catch (error: Throwable) {
                    // Any failure in the loop cancels the channel before it propagates. A
                    // CancellationException is used as the cause directly; any other error is
                    // wrapped. Example: an exception from the Unit cast becomes the cause of a new
                    // CancellationException carrying the fixed message.
                    var cause: CancellationException? = null
                    if (error is CancellationException) {
                        cause = error
                    }
                    if (cause == null) {
                        cause = CancellationException("Channel was consumed, consumer had failed")
                        cause.initCause(error)
                    }
                    channel.cancel(cause)
                    // The original error, not the wrapper, is rethrown to the caller.
                    throw error
                }
            }
            14 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Results.throwOnFailure(result)
                    } catch (error: Throwable) {
                        // failures to share the location are ignored
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Room and location come from the constructor; the receiver from create is not
                    // kept.
                    val room = second as Room
                    val location = third as Location
                    try {
                        // Locale.US keeps a dot as the decimal separator. Example: latitude 1.5,
                        // longitude -2.25 and accuracy 7.6 give geo:1.500000,-2.250000;u=8, with
                        // the accuracy rounded to whole units.
                        val geoUri = String.format(
                            Locale.US,
                            "geo:%.6f,%.6f;u=%.0f",
                            location.latitude,
                            location.longitude,
                            location.accuracy.toDouble()
                        )
                        // Cleared before suspending; only the room and the string are needed after
                        // this point.
                        first = null
                        started = true
                        // sendLiveLocation's value is discarded. Whether the call finishes at once
                        // or resumes later, the branch returns Unit.
                        if (callSuspend(this) { room.sendLiveLocation(geoUri) } == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        // failures to share the location are ignored
                    }
                }
                return Unit
            }
            15 -> {
                // Preferred provider, replaced only when the fused provider cannot be used.
                var provider = "fused"
                val manager = first as LocationManager
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(result)
                        // On resume, the Location or null delivered by the callback becomes the
                        // task's result.
                        return result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Falls back when the API level is below 31 or the fused provider is disabled.
                    // Example: providers gps, passive, network yield gps; passive alone yields
                    // null without any request.
                    if (Build.VERSION.SDK_INT < 31 || !manager.isProviderEnabled("fused")) {
                        // First provider other than "passive", if any
                        val providers = second as ArrayList<*>
                        val size = providers.size
                        var index = 0
                        var candidate: Any? = null
                        do {
                            // An empty list, or one where every entry makes Intrinsics.areEqual(..., "passive")
                            // true, leaves `candidate` null.
                            if (index >= size) {
                                candidate = null
                                break
                            }
                            candidate = providers[index]
                            index++
                        } while (Intrinsics.areEqual(candidate as String?, "passive"))
                        val found = candidate as String?
                        if (found == null) {
                            // No usable provider: the task's result is null and no location
                            // request is made.
                            return null
                        }
                        provider = found
                    }
                    val context = third as Context
                    started = true
                    // Copied into a val so the callbacks capture the chosen provider name.
                    val chosen = provider
                    var location = callSuspend(this) {
                        suspendCancellableCoroutine<Location?> { continuation ->
                            if (Build.VERSION.SDK_INT >= 30) {
                                // From API 30, getCurrentLocation gives one fix, or null, on the
                                // main executor. Cancelling the coroutine cancels the request
                                // through the signal.
                                val signal = CancellationSignal()
                                continuation.invokeOnCancellation { signal.cancel() }
                                manager.getCurrentLocation(chosen, signal, context.mainExecutor, Consumer { continuation.resume(it) })
                            } else {
                                // Before API 30, a single update is requested on the main looper,
                                // and cancellation removes the listener.
                                val listener = LocationListener { continuation.resume(it) }
                                continuation.invokeOnCancellation { manager.removeUpdates(listener) }
                                manager.requestSingleUpdate(chosen, listener, Looper.getMainLooper())
                            }
                        }
                    }
                    if (location == suspended) {
                        location = suspended
                    }
                    // Either the location, possibly null, or the suspended marker.
                    return location
                }
            }
            16 -> {
                // Read before the branch so the resume path can also reach incomingShares.
                val activity = first as MainActivity
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Waits until a session is logged in before touching incomingShares.
                    val readiness = ServiceLocator.from(activity).matrix.sessionStateFlow
                    started = true
                    // first with a predicate suspends until the session state flow emits a
                    // LoggedIn value; the emitted state itself is not used.
                    if (callSuspend(this) { readiness.first { it is SessionState.LoggedIn } } == suspended) {
                        return suspended
                    }
                }
                // Runs only after the wait, on either path. Example: text hi with no uri posts
                // IncomingShare(hi, emptyList()).
                val shares = activity.incomingShares
                val text = second as String?
                val uri = third as Uri?
                val uris: List<Uri> = if (uri != null) listOf(uri) else emptyList()
                // Text and uris are posted together as a single IncomingShare entry.
                shares.value = IncomingShare(text, uris)
                return Unit
            }
            17 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Both strings must be non-null; a null fails its cast before the notifier is
                    // called. The notifier is taken from the NotificationContext in first.
                    val target = (first as NotificationContext).messageNotifier
                    val firstValue = second as String
                    val secondValue = third as String
                    started = true
                    // The notifier's result is discarded, and the branch returns Unit.
                    if (callSuspend(this) { target.processNotification(firstValue, secondValue) } == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            18 -> {
                // Read before the branch; on resume only the awaited result is needed.
                val owner = third as ImageRequest
                val source = second as RequestExecutor
                val scope = first as CoroutineScope?
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(result)
                        return result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // The deferred starts DEFAULT in the scope merged with the main dispatcher.
                    // Its awaited value is returned unchanged, both at once and on resume.
                    val deferred = scope!!.async(Dispatchers.Main.immediate) { source.executeMain(owner, 1) }
                    // Cleared after the deferred has been started, since the scope is not used
                    // again.
                    first = null
                    started = true
                    var value = callSuspend(this) { deferred.await() }
                    if (value == suspended) {
                        value = suspended
                    }
                    return value
                }
            }
            19 -> {
                if (wasStarted) {
                    if (wasStarted) {
                        Results.throwOnFailure(result)
                        return Unit
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val scope = first as CoroutineScope?
                    val block = second as Function3<Any?, Any?, Any?, Any?>
                    val argument = third as MonotonicFrameClock?
                    started = true
                    // The block's result is not checked. This step always returns the suspended
                    // marker, and the task finishes with Unit only when the block resumes it.
                    block.invoke(scope, argument, this)
                    return suspended
                }
            }
            20 -> {
                // Holds either the permalink string or a Result.Failure carrying the error.
                val outcome: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        Results.throwOnFailure(result)
                        result as String?
                    } catch (error: Throwable) {
                        // A failure is kept as a Result.Failure value instead of being thrown, so the
                        // clipboard step below is skipped.
                        Result.Failure(error)
                    }
                } else {
                    Results.throwOnFailure(result)
                    val room = second as Room
                    outcome = try {
                        first = null
                        started = true
                        // On the direct path, matrixToPermalink's value becomes the outcome; on
                        // resume, it arrives as result.
                        val permalink = callSuspend(this) { room.matrixToPermalink() }
                        if (permalink == suspended) {
                            return suspended
                        }
                        permalink as String?
                    } catch (error: Throwable) {
                        Result.Failure(error)
                    }
                }
                // Read only after the call; the same context serves the clipboard and the toast.
                val context = third as Context?
                if (outcome !is Result.Failure) {
                    // The outcome is cast to a non-null String, so a null permalink throws here,
                    // outside the try.
                    ShareUtils.copyAppText(context, outcome as String)
                    // The toast needs a non-null context; the clipboard call receives the context
                    // as given.
                    ShareUtils.showToast(context!!, "Link copied")
                }
                return Unit
            }
            21 -> {
                // Read before the branch; only the setup path uses them.
                val listState = second as LazyListState
                val item = first as EventItem?
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Scrolls to index 0, offset 0 only if the item exists, either the flag in
                    // `third` or item.isOwn is true, and the first visible index is positive.
                    if (item != null && ((third as State<*>).value as Boolean || item.isOwn) && listState.firstVisibleItemIndex > 0) {
                        started = true
                        // Animates to the first item with offset 0; nothing else is done after it
                        // completes.
                        if (callSuspend(this) { listState.animateScrollToItem(0, 0) } == suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            22 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Returns Unit at once, without the delay, when the Boolean in second is false
                    // or the list in third is empty. Example: a true flag and a list of three
                    // items go on to the delay.
                    if (!((second as State<Any?>).getValue() as Boolean) || ((third as MutableState<Any?>).getValue() as List<*>).isEmpty()) {
                        return Unit
                    }
                    started = true
                    // The owner's action runs only after delay(300L) completes.
                    if (callSuspend(this) { delay(300L) } == suspended) {
                        return suspended
                    }
                }
                // Reached after the delay on either path. A block calling paginateBackwards is
                // passed to the timeline's launchAction, and the branch then returns Unit.
                val owner = first as RoomTimeline
                owner.launchAction { owner.paginateBackwards() }
                return Unit
            }
            23 -> {
                val outcome: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        Results.throwOnFailure(result)
                        result as ComposerDraft?
                    } catch (error: Throwable) {
                        Result.Failure(error)
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Room comes from the constructor; draft loading is called with null as its
                    // argument.
                    val room = second as Room
                    outcome = try {
                        first = null
                        started = true
                        // Any failure, at once or on resume, turns into Result.Failure, which is treated as
                        // "no draft" below.
                        val loaded = callSuspend(this) { room.loadComposerDraft(null) }
                        if (loaded == suspended) {
                            return suspended
                        }
                        loaded as ComposerDraft?
                    } catch (error: Throwable) {
                        Result.Failure(error)
                    }
                }
                // A failure and a missing draft both end as null, which leaves the composer
                // untouched.
                val draft = (if (outcome !is Result.Failure) outcome else null) as ComposerDraft?
                if (draft != null) {
                    // Restore the saved draft only into an empty composer
                    val textState = third as MutableState<TextFieldValue>
                    if (textState.value.text.length == 0) {
                        val plainText = draft.plainText
                        val length = draft.plainText.length
                        // The text length is passed twice. For a draft "hello", that is
                        // TextRange(5, 5).
                        val selection = TextRange(length, length)
                        textState.value = TextFieldValue(plainText, selection)
                    }
                }
                return Unit
            }
            24 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The nested scroll scope is the invocation receiver; the block and the
                    // ScrollingLogic are captured.
                    val scope = first as NestedScrollScope
                    val block = second as Function2<Any?, Any?, Any?>
                    val target = third as ScrollingLogic
                    // ScrollableNode.drag: each drag delta, on the scroll axis, scrolls with overscroll.
                    val handler = { dragDelta: DragEvent.DragDelta ->
                        with(target) { scope.scrollByWithOverscroll(dragDelta.delta.singleAxisOffset(), NestedScrollSource.UserInput) }
                        Unit
                    }
                    started = true
                    // The block gets the handler as its argument and this task as continuation.
                    // The branch returns Unit once the block completes.
                    if (block.invoke(handler, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            25 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The scroll scope from create may be null and is stored in outerStateScope as
                    // given.
                    val scope = first as ScrollScope?
                    val owner = second as ScrollingLogic
                    // Assigned before the block runs, so owner.outerStateScope already holds this
                    // scope while the block executes.
                    privateField(owner, "outerStateScope").set(owner, scope)
                    val block = third as Function2<Any?, Any?, Any?>
                    // nestedScrollScope is read by name from the owner and becomes the block's
                    // receiver.
                    val receiver = readPrivate(owner, "nestedScrollScope")
                    started = true
                    // The block's own result is ignored; Unit is returned once it completes.
                    if (block.invoke(receiver, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            26 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Scope from create, used only to launch animations.
                    val scope = first as CoroutineScope
                    val state = second as State<Offset>
                    // Emits the State's Offset each time a snapshot change makes it differ from
                    // the last emitted value.
                    val flow = snapshotFlow { state.value }
                    val target = third as Animatable<Offset, AnimationVector2D>
                    // rememberAnimatedMagnifierPosition: a vertical jump (to another line) animates,
                    // any other move snaps.
                    val collector = FlowCollector<Offset> { targetValue ->
                        if (target.value.isSpecified && targetValue.isSpecified && target.value.y != targetValue.y) {
                            // Launched in the captured scope, so the collector returns and can
                            // take the next target while the animation runs. Example: y moving
                            // from 10 to 40 animates; x moving from 5 to 25 at the same y snaps;
                            // an unspecified value on either side snaps.
                            scope.launch { target.animateTo(targetValue, MagnifierSpringSpec) }
                        } else {
                            // snapTo is a suspend call, so collection waits until the snap is
                            // applied.
                            target.snapTo(targetValue)
                        }
                    }
                    started = true
                    if (callSuspend(this) { flow.collect(collector) } == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            27 -> {
                val unit = Unit
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // detectTapGestures: the onPress block runs in the press scope with the down
                    // position. This task is its completion, so its result returns here.
                    val onPress = first as Function3<Any?, Any?, Any?, Any?>
                    val scope = second as PressGestureScope?
                    val position = (third as PointerInputChange).position
                    started = true
                    // The onPress block's result is not passed on; the branch returns Unit.
                    if (onPress.invoke(scope, position, this) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            28 -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Results.throwOnFailure(result)
                    } catch (error: Throwable) {
                        // pagination failures are ignored
                    }
                } else {
                    Results.throwOnFailure(result)
                    // The state in third is set to false after paginate, whether paginate
                    // finished, threw, or failed on resume.
                    val service = second as ThreadListService
                    try {
                        first = null
                        started = true
                        // paginate's value is discarded; only completion or failure matters here.
                        if (callSuspend(this) { service.paginate() } == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        // pagination failures are ignored
                    }
                }
                (third as MutableState<Any?>).setValue(false)
                return Unit
            }
            else -> {
                if (wasStarted) {
                    if (!wasStarted) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Results.throwOnFailure(result)
                        result as Unit?
                    } catch (error: Throwable) {
                        // acknowledgement failures are ignored
                    }
                } else {
                    Results.throwOnFailure(result)
                    val service = second as VerificationController
                    val request = third as SessionVerificationRequestDetails
                    try {
                        // A null controller skips the acknowledgement, and the branch returns Unit
                        // without suspending.
                        val controller = service.controller as SessionVerificationController?
                        if (controller != null) {
                            // Both ids are taken from the request details captured at
                            // construction.
                            val userId = request.senderProfile.userId
                            val flowId = request.flowId
                            first = null
                            started = true
                            // The Unit answer is cast and then dropped; only completion matters.
                            val acknowledged = callSuspend(this) { controller.acknowledgeVerificationRequest(userId, flowId) }
                            if (acknowledged == suspended) {
                                return suspended
                            }
                            acknowledged as Unit?
                        }
                    } catch (error: Throwable) {
                        // acknowledgement failures are ignored
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Used for kind 13: only the channel is captured, in third. first and second stay null until
     * the loop saves the channel and iterator there.
     */
    constructor(channel: BufferedChannel<*>?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 13
        third = channel
    }

    /**
     * Captures second and third for kinds that take a receiver; first is left null for create to
     * fill with the invocation receiver.
     */
    constructor(secondValue: Any?, thirdValue: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        second = secondValue
        third = thirdValue
    }

    /**
     * For kinds that capture three values and ignore the receiver. All three fields are set here,
     * and create copies them unchanged.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = thirdValue
    }
}

/** Runs [block] with [completion] as its continuation: its value, or COROUTINE_SUSPENDED. */
private fun callSuspend(completion: Continuation<Any?>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion)

/** A private field of the library object whose lambda body a kind carries. */
private fun privateField(owner: Any, name: String): Field =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

/**
 * getDeclaredField looks only at the object's runtime class, not its superclasses, and throws
 * NoSuchFieldException if the name is absent. The field is made accessible on each call before it
 * is read.
 */
private fun readPrivate(owner: Any, name: String): Any? = privateField(owner, name).get(owner)

/** Calls a suspend member of a library object whose class is private to its file. */
private suspend fun callPrivateSuspend(owner: Any, name: String, vararg args: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val method = owner.javaClass.declaredMethods.first { it.name == name && it.parameterCount == args.size + 1 }
        // The method is matched by name and by parameter count, counting the trailing
        // continuation. Example: animateElevation with one argument needs two parameters. If
        // nothing matches, first throws NoSuchElementException.
        method.isAccessible = true
        // The method's return value, either a value or COROUTINE_SUSPENDED, passes through
        // suspendCoroutineUninterceptedOrReturn. A suspension later resumes the caller through the
        // passed continuation.
        method.invoke(owner, *args, continuation)
    }

/** BringIntoViewResponderNode.bringIntoView's localRect: the child's bounds in the node's coordinates. */
private fun localRectOf(node: BringIntoViewResponderNode, child: LayoutCoordinates, boundsProvider: () -> Rect?): Rect? {
    // Null while the node is detached or not yet placed; any hasBeenPlaced value other than true
    // counts as not placed.
    if (!node.isAttached || readPrivate(node, "hasBeenPlaced") != true) {
        return null
    }
    // The node's own coordinates, the frame in which the result is expressed.
    val coordinates = node.requireLayoutCoordinates()
    // A detached child cannot be measured against the node, so null is returned.
    if (!child.isAttached) {
        return null
    }
    // The provider's rect is relative to the child; null means there is nothing to bring into
    // view.
    val rect = boundsProvider() ?: return null
    // Shifts the rect by the child's top-left within the node, without clipping. Example: a child
    // box at (0, 100) and a rect (10, 20, 30, 40) give (10, 120, 30, 140).
    return rect.translate(coordinates.localBoundingBoxOf(child, false).topLeft)
}
