// The first commit's names of library types and functions, each handing on to the real API.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Velocity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.graphics.drawable.IconCompat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// kotlin

/** kotlin's error(message): throws IllegalStateException. */
object StateChecks {
    fun fail(message: Any): Nothing = throw IllegalStateException(message.toString())
}

// kotlinx.coroutines

typealias CoroutineScope2 = CoroutineScope

/** kotlinx.coroutines.Dispatchers; a = Default. */
object c30 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Default
}

/** BuildersKt.launch(scope, context, block). */
fun CoroutineBuilders.launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(context, block = block)

/** DelayKt.delay. */
object SuspendHelpers {
    suspend fun pause(timeMillis: Long) = delay(timeMillis)
}

/** Channel.receive. */
suspend fun <E> ReceiveChannel<E>.awaitNext(): E = receive()

/** A MutableStateFlow: the first commit sets its value through this type. */
typealias ValueStateFlow<T> = MutableStateFlow<T>

typealias FloatStateFlow = MutableStateFlow<Float>

/** The MutableStateFlow(value) factory. */
object StateFlows {
    fun <T> mutable(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** StateFlowImpl.updateState(expected, new): a null expected sets unconditionally. */
fun <T> MutableStateFlow<T>.updateValue(expected: T?, value: T): Boolean = if (expected == null) { this.value = value; true } else compareAndSet(expected, value)

/** kotlinx.coroutines.flow's NO_VALUE marker of the sharing coroutine. */
object SharingMarkers {
    @JvmField val NO_VALUE: Any = kotlinx.coroutines.flow.NO_VALUE
}

// compose

typealias DragReceiver = DragScope

typealias AnchorState = AnchoredDraggableState<Any?>

typealias AnchorSpec = AnimationSpec<Float>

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

/** SuspendingPointerInputModifierNode.pointerInputEventHandler. */
val SuspendingPointerInputModifierNode.u: PointerInputEventHandler get() = pointerInputEventHandler

// androidx.core notifications

/** NotificationManagerCompat.from(context); the constructor is private. */
fun NotificationPoster(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

/** NotificationManagerCompat.notify(tag, id, notification). */
@Suppress("MissingPermission")
fun NotificationManagerCompat.post(tag: String?, id: Int, notification: Notification) = notify(tag, id, notification)

/** The platform manager is private; the compat manager's cancel hands straight on to it. */
val NotificationManagerCompat.notificationManager: NotificationManagerCompat get() = this

typealias NotificationBuilder = NotificationCompat.Builder

/** NotificationCompat.Builder.mActions. */
val NotificationCompat.Builder.actions: ArrayList<NotificationCompat.Action> get() = mActions

typealias MessagingMessage = NotificationCompat.MessagingStyle.Message

typealias ActionBuilder = NotificationCompat.Action.Builder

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

typealias NotificationPerson = Person.Builder

var Person.Builder.name: CharSequence? get() = writeOnly(); set(value) { setName(value) }

var Person.Builder.icon: IconCompat? get() = writeOnly(); set(value) { setIcon(value) }

var Person.Builder.key: String? get() = writeOnly(); set(value) { setKey(value) }
