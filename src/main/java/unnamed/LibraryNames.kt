@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "NOTHING_TO_INLINE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Velocity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import coil3.RealImageLoader
import coil3.toBitmap
import androidx.compose.ui.graphics.asImageBitmap
import coil3.request.ImageRequest
import coil3.request.lifecycle
import coil3.request.transitionFactory
import androidx.compose.foundation.verticalScroll
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

// Library types and functions under the names the app's code uses for them, handed on to the
// real libraries: typealiases for types, small objects for static helpers, one-line extensions
// for renamed members.

// Kotlin standard library

/** kotlin's error(message): throws IllegalStateException. */
object StateChecks {
    fun fail(message: Any): Nothing = throw IllegalStateException(message.toString())
}

// kotlinx.coroutines

/** BuildersKt.launch(scope, context, block). */
fun CoroutineBuilders.launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(context, block = block)

/** DelayKt.delay. */
object SuspendHelpers {
    suspend fun pause(timeMillis: Long) = delay(timeMillis)
}

/** Channel.receive. */
suspend fun <E> ReceiveChannel<E>.awaitNext(): E = receive()

/** The MutableStateFlow(value) factory. */
object StateFlows {
    fun <T> mutable(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** RectangleShape, Modifier.background's default shape (merged here by the shrunk build). */
    @JvmField val defaultShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** The room list banner's prompt (ComposableContentLambda kind 3), drawn by [RoomListBanner.prompt]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun actionPrompt(onClick: () -> Unit) = RoomListBanner.prompt(onClick)

    /** rememberScrollState() (RoomHeaderContent's column). */
    @JvmStatic
    fun rememberState(composer: unnamed.Composer): androidx.compose.foundation.ScrollState =
        composeWith(composer.real) { androidx.compose.foundation.rememberScrollState() }

    /** modifier.verticalScroll(state). */
    @JvmStatic
    fun applyState(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
        modifier.verticalScroll(state)
}

/** StateFlowImpl.updateState(expected, new): a null expected sets unconditionally. */
fun <T> MutableStateFlow<T>.updateValue(expected: T?, value: T): Boolean = if (expected == null) { this.value = value; true } else compareAndSet(expected, value)

/** kotlinx.coroutines.flow's NO_VALUE marker of the sharing coroutine. */
object SharingMarkers {
    @JvmField val NO_VALUE: Any = kotlinx.coroutines.flow.NO_VALUE
}

// Compose runtime

/** A State's value, read through a call. */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

/** Sets a MutableState's value through a call. */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) { this.value = value }

// Compose foundation

fun <T> AnchoredDraggableState<T>.settledValue(): T = settledValue

/** Velocity's times operator and its components. */
object VelocityMath {
    fun scale(velocity: Velocity, factor: Float): Velocity = velocity * factor
    fun x(velocity: Velocity): Float = velocity.x
    fun y(velocity: Velocity): Float = velocity.y
}

/** TextLayoutResult.getBidiRunDirection. */
object AppHelpers {
    fun textDirectionAt(layout: TextLayoutResult, offset: Int): ResolvedTextDirection = layout.getBidiRunDirection(offset)
}

// Compose material3

/** material3 dividers drawn from Java. */
object Dividers {
    /** material3 HorizontalDivider (RoomHeaderContent); [mask] bits 0 to 2 leave modifier, thickness and colour at their defaults. */
    @JvmStatic
    fun horizontal(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long, composer: unnamed.Composer, changed: Int, mask: Int) =
        composeWith(composer.real) {
            androidx.compose.material3.HorizontalDivider(
                if (mask and 1 == 0) modifier!! else androidx.compose.ui.Modifier,
                if (mask and 2 == 0) androidx.compose.ui.unit.Dp(thickness) else androidx.compose.material3.DividerDefaults.Thickness,
                if (mask and 4 == 0) androidx.compose.ui.graphics.Color(color.toULong()) else androidx.compose.material3.DividerDefaults.color,
            )
        }
}

// androidx.core notifications

/** NotificationCompat.Builder.mActions. */
val NotificationCompat.Builder.actions: ArrayList<NotificationCompat.Action> get() = mActions

/** NotificationCompat.Action.Builder(0, title, intent): an action with no icon. */
fun ActionBuilder(title: CharSequence?, intent: PendingIntent?): NotificationCompat.Action.Builder = NotificationCompat.Action.Builder(0, title, intent)

/** NotificationCompat.Builder's private setFlag, for the flags it is used with here. */
fun NotificationCompat.Builder.setFlag(mask: Int, value: Boolean) { when (mask) { Notification.FLAG_AUTO_CANCEL -> setAutoCancel(value); Notification.FLAG_ONLY_ALERT_ONCE -> setOnlyAlertOnce(value); else -> throw IllegalArgumentException("flag $mask") } }

// The builders' fields, written as properties. Those the builders keep private are write-only.
private fun writeOnly(): Nothing = throw UnsupportedOperationException("write-only")

var NotificationCompat.Builder.contentIntent: PendingIntent? get() = writeOnly(); set(value) { setContentIntent(value) }

var NotificationCompat.Builder.groupKey: String? get() = writeOnly(); set(value) { setGroup(value) }

var NotificationCompat.Builder.groupSummary: Boolean get() = writeOnly(); set(value) { setGroupSummary(value) }

var NotificationCompat.Builder.groupAlertBehavior: Int get() = writeOnly(); set(value) { setGroupAlertBehavior(value) }

var NotificationCompat.Builder.category: String? get() = writeOnly(); set(value) { setCategory(value) }

var NotificationCompat.Builder.shortcutId: String? get() = writeOnly(); set(value) { setShortcutId(value) }

var NotificationCompat.Builder.number: Int get() = writeOnly(); set(value) { setNumber(value) }

/** Adds each input; a new builder holds none, so this sets the list. */
var NotificationCompat.Action.Builder.remoteInputs: ArrayList<RemoteInput> get() = writeOnly(); set(value) { value.forEach { addRemoteInput(it) } }

var NotificationCompat.Action.Builder.allowGeneratedReplies: Boolean get() = writeOnly(); set(value) { setAllowGeneratedReplies(value) }

var NotificationCompat.Action.Builder.semanticAction: Int get() = writeOnly(); set(value) { setSemanticAction(value) }

var NotificationCompat.Action.Builder.showsUserInterface: Boolean get() = writeOnly(); set(value) { setShowsUserInterface(value) }

var Person.Builder.name: CharSequence? get() = writeOnly(); set(value) { setName(value) }

var Person.Builder.icon: IconCompat? get() = writeOnly(); set(value) { setIcon(value) }

var Person.Builder.key: String? get() = writeOnly(); set(value) { setKey(value) }

// kotlin and kotlinx.coroutines (AppUpdater and RequestExecutor)

/** kotlin.Unit.INSTANCE */
object UnitValue {
    val INSTANCE: Unit get() = Unit
}

/** kotlin.ResultKt.throwOnFailure, on a raw result (getOrThrow calls it). */
object Results {
    fun throwOnFailure(result: Any?) {
        Result.success(result).getOrThrow()
    }
}

/** kotlin.jvm.internal.Intrinsics' throw helpers. */
object Errors {
    fun failState(message: Any): Nothing = error(message)
    fun failArgument(message: String) = Intrinsics.throwIllegalArgument(message)
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
}

/** kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException; MODEL_KEY is ViewModelProvider's. */
object Support {
    fun uninitialized(propertyName: String) = Intrinsics.throwUninitializedPropertyAccessException(propertyName)
    val MODEL_KEY: CreationExtras.Key<String> get() = ViewModelProvider.VIEW_MODEL_KEY
}

/** kotlin.jvm.JvmClassMappingKt.getJavaClass */
object ClassMapping {
    fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> = kClass.java
}

/** kotlin.coroutines.intrinsics.IntrinsicsKt.COROUTINE_SUSPENDED */
object CoroutineMarker {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** kotlinx.coroutines.BuildersKt.withContext, called with an explicit continuation. */
object Coroutines {
    fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T, completion: Continuation<T>): Any? =
        (suspend { kotlinx.coroutines.withContext(context, block) }).startCoroutineUninterceptedOrReturn(completion)
}

/** kotlinx.coroutines.Dispatchers.IO (DefaultIoScheduler) */
object IoDispatcher {
    val INSTANCE: CoroutineDispatcher get() = Dispatchers.IO
}

/** StateFlowImpl.updateState(null, value), which is what setting the value does. */
fun <T> MutableStateFlow<T>.updateState(expectedState: Nothing?, newState: T) { value = newState }

// androidx.compose (AppUpdater)

fun AnimationVector.size(): Int = size
/** NestedScrollNode.parentNestedScrollNode; its type is inferred, since the internal class written out in this signature does not resolve in the callers. */
internal fun NestedScrollNode.parentNode() = parentNestedScrollNode
/** NestedScrollNode.onPostFling-RZ2iAVY(long, long, Continuation): the packed velocities, an explicit continuation. */
internal fun NestedScrollNode.onPostFling(consumed: Long, available: Long, completion: Continuation<Any?>): Any? =
    (suspend { onPostFling(Velocity(consumed), Velocity(available)) }).startCoroutineUninterceptedOrReturn(completion)
/** NestedScrollNode.onPreFling-QWom1Mo(long, Continuation) */
internal fun NestedScrollNode.onPreFling(available: Long, completion: Continuation<Any?>): Any? =
    (suspend { onPreFling(Velocity(available)) }).startCoroutineUninterceptedOrReturn(completion)
fun FloatAnimationSpec.durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long =
    getDurationNanos(initialValue, targetValue, initialVelocity)

// androidx.lifecycle (AppUpdater)

/** CreationExtras' own map of extras (internal; `extras` since lifecycle 2.9). */
val CreationExtras.map: MutableMap<CreationExtras.Key<*>, Any?> get() = extras

fun <T : ViewModel> ViewModelProvider.Factory.createForType(modelClass: KClass<T>, extras: CreationExtras): T =
    create(modelClass, extras)
fun <T : ViewModel> ViewModelProvider.Factory.createWithExtras(modelClass: Class<T>, extras: CreationExtras): T =
    create(modelClass, extras)

// coil3 (RequestExecutor)

fun ParallelismLock(permits: Int): Semaphore = Semaphore(permits)
val ImageRequest.interceptorContext: CoroutineContext get() = interceptorCoroutineContext
internal val RealImageLoader.Options.imageCacheLazy get() = memoryCacheLazy

/** coil3.request's keys of the request extras. */
object RequestKeys {
    val lifecycle get() = coil3.Extras.Key.lifecycle
    val transitionFactory get() = coil3.Extras.Key.transitionFactory
}

// The room row's actions (RoomSuspendAction, SessionActionCoroutine, RoomSettingCoroutine)

/** A coil3 image drawn by Compose: a bitmap painter of its bitmap. */
fun coil3.Image.toPainter(@Suppress("UNUSED_PARAMETER") context: Context): androidx.compose.ui.graphics.painter.Painter =
    androidx.compose.ui.graphics.painter.BitmapPainter(toBitmap().asImageBitmap())

/** CoroutineScopeKt.isActive and DelayKt.delay. */
object ClientCalls {
    fun isActive(scope: CoroutineScope): Boolean = scope.coroutineContext[Job]?.isActive ?: true
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

/** kotlinx.coroutines' TimeoutCoroutine(time, uCont): the time limit and the caller's continuation. */
class TimeoutTask(val timeMillis: Long, val continuation: Continuation<Any?>)

/** kotlinx.coroutines' setupTimeout(coroutine, block): withTimeout, resuming the task's continuation. */
fun ServiceLocator.runWithTimeout(task: TimeoutTask, block: suspend (CoroutineScope) -> Any?): Any? =
    (suspend { kotlinx.coroutines.withTimeout(task.timeMillis) { block(this) } }).startCoroutineUninterceptedOrReturn(task.continuation)

/** The room list's row model under RoomSuspendAction's name, and its unread test (RoomRows' badge rule). */
typealias RoomListItem = RoomSummary
fun RoomListItem.isUnread(): Boolean = isMarkedUnread || unreadCount > 0 || unreadNotifications > 0
val RoomListItem.roomId: String get() = id

/** The app container and its notifier under RoomSuspendAction's names. */
fun ServiceLocator.get(context: Context): NotificationContext = from(context)
val NotificationContext.notifications: MessageNotifier get() = messageNotifier
fun MessageNotifier.cancel(roomId: String) = cancelRoomNotifications(roomId)

/** FlowStateCollector's pieces of kotlinx.coroutines.flow: the distinctUntilChanged flow's "nothing yet" marker and first()'s abort exception. */
val NoZoomState: Any get() = kotlinx.coroutines.flow.internal.NULL
fun AbortCollection(owner: Any): Throwable = kotlinx.coroutines.flow.internal.AbortFlowException(owner)

/** Offset's packed bits; LazyListState's layoutInfo and its totalItemsCount. */
val androidx.compose.ui.geometry.Offset.bits: Long get() = packedValue
fun androidx.compose.foundation.lazy.LazyListState.layout(): androidx.compose.foundation.lazy.LazyListLayoutInfo = layoutInfo
val androidx.compose.foundation.lazy.LazyListLayoutInfo.itemCount: Int get() = totalItemsCount
