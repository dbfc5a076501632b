@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "NOTHING_TO_INLINE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

// The first commit's names of library types and functions (the shrunk build's names, one
// name = one library class everywhere), handed on to the real libraries so that the first
// commit's lines that use them compile as they stand: typealiases for types, small objects
// for static helpers, one-line extensions for renamed members.

// Kotlin standard library

/** kotlin.coroutines.Continuation */
typealias aw = kotlin.coroutines.Continuation<Any?>

/** kotlin.ResultKt: T = throwOnFailure, on the raw representation of a Result. */
object bs0 { fun T(result: Any?) { if (result is Result.Failure) throw result.exception } }

/** kotlin.Unit; em2.a = Unit.INSTANCE. */
typealias em2 = Unit
val em2.a: em2 get() = this

/** kotlin.jvm.functions.Function2 */
typealias ig0 = Function2<Any?, Any?, Any?>

/** kotlin.coroutines.intrinsics.CoroutineSingletons (ix.COROUTINE_SUSPENDED) */
typealias ix = kotlin.coroutines.intrinsics.CoroutineSingletons

/** kotlin.jvm.functions.Function3 */
typealias jg0 = Function3<Any?, Any?, Any?, Any?>

/** kotlin.jvm.functions.Function4; c = invoke. */
typealias kg0 = Function4<Any?, Any?, Any?, Any?, Any?>
fun kg0.c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = invoke(p1, p2, p3, p4)

/** kotlin.coroutines.jvm.internal.SuspendLambda */
typealias lb2 = kotlin.coroutines.jvm.internal.SuspendLambda

/** kotlin.Pair; e = first, f = second. */
typealias lf1 = Pair<*, *>
val lf1.e: Any? get() = first
val lf1.f: Any? get() = second

/** kotlin.Result.Failure */
typealias rp1 = Result.Failure

/** kotlin.PreconditionsKt: n = error(message) */
object s90 { fun n(message: String): Nothing = error(message) }

/** kotlin.jvm.internal.Intrinsics: n = areEqual */
object xo0 { fun n(first: Any?, second: Any?): Boolean = first == second }

// kotlinx.coroutines

/** kotlinx.coroutines.flow.internal.ChannelFlow */
typealias bn = kotlinx.coroutines.flow.internal.ChannelFlow<Any?>

/** kotlinx.coroutines.CoroutineScope */
typealias hx = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.DisposableHandle; a = dispose. */
typealias m30 = kotlinx.coroutines.DisposableHandle
fun m30.a() = dispose()

/** kotlinx.coroutines.channels.ChannelIterator; c = next. */
typealias vk = kotlinx.coroutines.channels.ChannelIterator<*>
fun vk.c(): Any? = next()

/** kotlinx.coroutines.channels.BufferedChannel */
typealias wk = kotlinx.coroutines.channels.BufferedChannel<*>

/** kotlinx.coroutines.flow.FlowCollector */
typealias yc0 = kotlinx.coroutines.flow.FlowCollector<Any?>

/** kotlinx.coroutines.channels.ReceiveChannel; a = cancel. */
typealias ym = kotlinx.coroutines.channels.ReceiveChannel<*>
fun ym.a(cause: java.util.concurrent.CancellationException?) = cancel(cause)

// Compose runtime

/** androidx.compose.runtime.State; getValue() = value. */
typealias f92 = androidx.compose.runtime.State<Any?>
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

/** androidx.compose.runtime.MutableState; setValue(v) = value = v. */
typealias g81 = androidx.compose.runtime.MutableState<Any?>
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) { this.value = value }

/** androidx.compose.runtime.ProduceStateScope */
typealias kl1 = androidx.compose.runtime.ProduceStateScope<*>

/** androidx.compose.runtime.MonotonicFrameClock */
typealias wa = androidx.compose.runtime.MonotonicFrameClock

// Compose animation

/** androidx.compose.animation.core.Transition */
typealias fk2 = androidx.compose.animation.core.Transition<*>

/** androidx.compose.animation.core.Animatable */
typealias hb = androidx.compose.animation.core.Animatable<*, *>

// Compose foundation

/** androidx.compose.foundation.interaction.MutableInteractionSource */
typealias j71 = androidx.compose.foundation.interaction.MutableInteractionSource

/** androidx.compose.foundation.gestures.NestedScrollScope */
typealias kz1 = androidx.compose.foundation.gestures.NestedScrollScope

/** androidx.compose.foundation.MutatePriority */
typealias l81 = androidx.compose.foundation.MutatePriority

/** androidx.compose.foundation.gestures.ScrollingLogic */
typealias mz1 = androidx.compose.foundation.gestures.ScrollingLogic

/** androidx.compose.foundation.lazy.LazyListState */
typealias qu0 = androidx.compose.foundation.lazy.LazyListState

/** androidx.compose.foundation.gestures.ScrollScope */
typealias qy1 = androidx.compose.foundation.gestures.ScrollScope

/** androidx.compose.foundation.gestures.DraggableAnchors */
typealias r01 = androidx.compose.foundation.gestures.DraggableAnchors<*>

/** androidx.compose.foundation.gestures.AnchoredDraggableState */
typealias w4 = androidx.compose.foundation.gestures.AnchoredDraggableState<*>

/** androidx.compose.foundation.gestures.PressGestureScope */
typealias zk1 = androidx.compose.foundation.gestures.PressGestureScope

// Compose ui

/** androidx.compose.ui.input.pointer.PointerInputChange; c = position. */
typealias wj1 = androidx.compose.ui.input.pointer.PointerInputChange
val wj1.c: androidx.compose.ui.geometry.Offset get() = position

// Compose material3

/** androidx.compose.material3.internal.DraggableAnchors */
typealias lz = androidx.compose.material3.internal.DraggableAnchors<*>

/** androidx.compose.material3.internal.AnchoredDraggableState */
typealias x4 = androidx.compose.material3.internal.AnchoredDraggableState<*>

// Coil

/** coil3.request.ImageRequest */
typealias vk0 = coil3.request.ImageRequest
