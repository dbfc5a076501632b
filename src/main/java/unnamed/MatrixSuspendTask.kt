/*
 * Runs one of many suspend bodies chosen by the byte `kind`, passing it four untyped slots
 * (`subject`, `first`, `second`, `third`) plus the `invoke` argument. Each body casts those slots
 * to the types it needs, so a caller must fill them to match its kind or a ClassCastException
 * follows. Most bodies report back by writing Compose `MutableState` fields, showing a toast, or
 * calling a callback rather than returning a value. Kind 17 returns a list, and kind 18 builds a
 * kind-17 task and awaits it on another dispatcher. Kind 6 forwards its wrapped scope to a second
 * task held in `first`.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import android.content.BroadcastReceiver
import app.poppy.core.timeline.RoomTimeline
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.PowerManager
import android.util.Log
import android.view.ScrollCaptureSession
import androidx.browser.customtabs.CustomTabsIntent
import androidx.collection.MutableLongObjectMap
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.DragEvent.DragCancelled
import androidx.compose.foundation.gestures.DragEvent.DragDelta
import androidx.compose.foundation.gestures.DragEvent.DragStopped
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.gallarel.rustcomponents.sdk.AccountManagementAction
import org.gallarel.rustcomponents.sdk.MembershipState
import org.gallarel.rustcomponents.sdk.NotificationItem
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.WidgetDriverAndHandle
import java.io.File
import java.util.function.Consumer
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/** Suspend bodies of several screens and services; [kind] picks the one that runs. */
@Suppress("UNCHECKED_CAST")
class MatrixSuspendTask(
    private val subject: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Leaves `subject` null, so only kinds that never read `subject` may be built this way.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) : this(null, first, second, third, kind)

    /**
     * Leaves both `subject` and `first` null; `runLoadMemberList` uses it to build kind 17, which
     * reads only `second` (room) and `third` (session).
     */
    constructor(second: Any?, third: Any?, kind: Byte) : this(null, null, second, third, kind)

    /** The form the Java callers use, with the continuation slot of the compiled lambda (always null). */
    constructor(subject: Any?, first: Any?, second: Any?, third: Any?, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Byte) :
        this(subject, first, second, third, kind)

    private suspend fun runTypingNotice() {
        // Sends a typing notice and clears it again after four seconds.
        val typing = subject as RoomTimeline
        // Proceeds only when the `first` flag is true and the `second` flag is false; any other
        // combination sends nothing.
        if (!(first as MutableState<Boolean>).value || (second as MutableState<Boolean>).value) {
            return
        }
        // Empty input sends a "not typing" notice at once instead of starting the four-second
        // cycle.
        if ((third as MutableState<TextFieldValue>).value.annotatedString.text.length <= 0) {
            typing.launchAction(RoomStateUpdater(typing, false, null, 1))
            return
        }
        typing.launchAction(RoomStateUpdater(typing, true, null, 1))
        // The clearing notice is sent only if the pause returns normally; if the pause throws, the
        // notice is skipped.
        SuspendHelpers.pause(4000L)
        typing.launchAction(RoomStateUpdater(typing, false, null, 1))
    }

    /**
     * Pages through the room's members in chunks of 500 until `nextChunk` returns null, keeping
     * joined members other than the session's own user. Any failure discards the partial list and
     * yields an empty one.
     */
    private suspend fun runLoadMembers(): Any? {
        val session = third as MatrixSession
        return runCatching {
            val iterator = (second as Room).membersNoSync()
            buildList(10) {
                while (true) {
                    val chunk = iterator.nextChunk(500u) ?: break
                    val joined = chunk.filter { member ->
                        member.userId != session.userId && member.membership is MembershipState.Join
                    }
                    for (member in joined) {
                        // A blank display name such as "  " falls back to the user id, so every
                        // summary has a visible label.
                        val displayName = member.displayName?.takeUnless { it.isBlank() } ?: member.userId
                        add(RoomMemberSummary(member.userId, displayName, member.avatarUrl))
                    }
                }
            }
        }.getOrDefault(emptyList())
    }

    private suspend fun runLoadMemberList() {
        val state = third as MutableState<List<*>>
        // The scope that `withContext` passes in becomes kind 17's `arg`, which that kind ignores.
        // The member list is therefore built on `Dispatchers.Default` and assigned on the caller's
        // context.
        state.value = withContext(Dispatchers.Default, MatrixSuspendTask(first, second, 17)) as List<*>
    }

    private suspend fun runLoadCollection() {
        // Loads the items on the IO dispatcher through a `SuspendTask2` of kind 6, then clears the
        // loading flag in `second` whatever the result.
        val items = withContext(
            Dispatchers.IO,
            SuspendTask2(subject as List<*>, first as Context, null, 6.toByte()) as suspend CoroutineScope.() -> Any?,
        ) as List<*>
        (second as MutableState<Boolean>).value = false
        // An empty result leaves the list already held in `third` unchanged.
        if (items.isNotEmpty()) {
            (third as MutableState<List<*>>).value = items
        }
    }

    /**
     * The window recomposer's run loop, started by compose-ui's lifecycle observer on ON_CREATE
     * (here [LifecycleEventHandler]). compose-ui also feeds the system animation duration scale
     * in at this point; that part is internal to compose-ui and left out.
     */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun runSessionContent(arg: Any?) {
        // The `finally` removes the lifecycle observer whether the recompose loop ends normally,
        // through cancellation, or through an exception.
        val recomposer = first as Recomposer
        try {
            recomposer.runRecomposeAndApplyChanges()
        } finally {
            (second as LifecycleOwner).lifecycle.removeObserver(third as LifecycleObserver)
        }
    }

    /**
     * `kind` is read as an int, so every value outside 0..23, negative bytes included, falls to
     * `runSessionContent`. Most branches yield `Unit`; kind 17 yields its member list.
     */
    override suspend fun invoke(arg: Any?): Any? =
        when (kind.toInt()) {
            0 -> runEventLoop(arg)
            1 -> runAnchorSync()
            2 -> runWidgetDriver()
            3 -> runScrollCapture()
            4 -> runAccountPage()
            5 -> runDragEvents(arg)
            6 -> runDragBlock(arg)
            7 -> runFlingAnimation(arg)
            8 -> runSharing(arg)
            9 -> runUrlPreview()
            10 -> runDownload(arg)
            11 -> runMediaSave()
            12 -> runPushHandler()
            13 -> runNotification()
            14 -> runPushWakeLock()
            15 -> runLeaveRoom()
            16 -> runTypingNotice()
            17 -> runLoadMembers()
            18 -> runLoadMemberList()
            19 -> runLoadCollection()
            20 -> runSelectionUpdate()
            21 -> runLoadPushName()
            22 -> runEncryptionKey()
            23 -> runEnableRecovery()
            else -> runSessionContent(arg)
        }

    private suspend fun runAccountPage() {
        val context = first as Context
        // A thrown error and a null URL both end in the toast branch.
        val url = runCatching {
            (second as MatrixSession).client.accountUrl(third as AccountManagementAction)
        }.getOrNull()
        if (url != null) {
            // Opens the account page in a Custom Tab, passing the builder's start animation bundle
            // as activity options.
            val tabs = CustomTabsIntent.Builder().build()
            tabs.intent.data = Uri.parse(url)
            context.startActivity(tabs.intent, tabs.startAnimationBundle)
        } else {
            ShareUtils.showToast(context, "Your server doesn't offer an account page")
        }
    }

    private suspend fun runDragEvents(arg: Any?) {
        val onDelta = arg as (Any?) -> Any?
        val eventRef = second as Ref.ObjectRef<Any?>
        // Starts from the event already stored in the ref. Deltas go to `onDelta`, other events
        // are skipped, and the loop ends at the first stop or cancel. Each received event is
        // written back into the shared ref, so afterwards it holds the event that ended the loop.
        while (true) {
            val event = eventRef.element
            if (event is DragStopped || event is DragCancelled) {
                break
            }
            val delta = event as? DragDelta
            if (delta != null) {
                onDelta(delta)
            }
            eventRef.element = (third as DragEventSource).events?.receive()
        }
    }

    /**
     * Wraps the raw `DragScope` with the handler and orientation, then hands the wrapper as `arg`
     * to the task stored in `first`.
     */
    private suspend fun runDragBlock(arg: Any?) {
        (first as MatrixSuspendTask).invoke(
            DragScopeAdapter(arg as DragScope, second as DraggableHandler, third as Orientation),
        )
    }

    private suspend fun runFlingAnimation(arg: Any?) {
        val handler = first as DraggableHandler
        // A scale factor of 1.0f keeps the velocity's magnitude. Vertical orientation then takes
        // its y component and any other orientation its x component.
        val velocity = VelocityMath.scale((second as DragStopped).velocity, 1.0f)
        val amount = if ((third as Orientation) == Orientation.Vertical) {
            VelocityMath.y(velocity)
        } else {
            VelocityMath.x(velocity)
        }
        // The `arg` scope and the chosen component go to the handler's stop callback.
        handler.onStopped.invoke(arg as CoroutineScope, amount)
    }

    private suspend fun runSharing(arg: Any?) {
        // Applies a sharing command to the backing state flow.
        val stateFlow = second as MutableStateFlow<Float>
        // START collects the upstream flow into the state flow until the coroutine is cancelled.
        // STOP does nothing, so the last value stays visible.
        when (arg as SharingCommand) {
            SharingCommand.START -> (first as Flow<Float>).collect(stateFlow)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // A reset writes `third` back as the value unless `third` is the no-value marker,
                // in which case it throws.
                if (third === SharingMarkers.NO_VALUE) {
                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                }
                stateFlow.updateValue(null, third as Float)
            }
        }
    }

    private suspend fun runUrlPreview() {
        val url = first as String
        val state = third as MutableState<LinkPreview?>
        // Skips the work when a preview is already shown or this URL failed before.
        if (state.value != null || PreviewCache.failed.contains(url)) {
            return
        }
        // A missing client returns without marking the URL as failed, so a later call can retry
        // it.
        val client = (second as NotificationContext).matrix.getClient() ?: return
        val json = runCatching { client.getUrlPreview(url, null) }.getOrNull()
        // Stops here if the coroutine was cancelled during the request, before any state or cache
        // is touched.
        coroutineContext.ensureActive()
        val payload = if (json != null) {
            runCatching { JSONObject(json) }.getOrNull()
        } else {
            null
        }
        var preview: LinkPreview? = null
        if (payload != null) {
            val title = payload.optString("og:title").takeUnless { it.isBlank() }
            val description = payload.optString("og:description").takeUnless { it.isBlank() }
            val image = payload.optString("og:image")
            val imageUrl = if (image.startsWith("mxc://")) image else null
            val siteName = payload.optString("og:site_name").takeUnless { it.isBlank() }
            val candidate = LinkPreview(url, title, description, imageUrl, siteName)
            // A preview without title and description is not worth showing.
            if (title != null || description != null) {
                preview = candidate
            }
        }
        // A failure is remembered so later calls skip this URL. A success is cached by URL and
        // also pushed into the state.
        if (preview == null) {
            PreviewCache.failed.add(url)
        } else {
            PreviewCache.previews[url] = preview
            state.value = preview
        }
    }

    private suspend fun runDownload(arg: Any?) {
        val context = first as Context
        // The IO block reports true or false, which picks the toast text.
        val saved = withContext(
            Dispatchers.IO,
            FileSaveBlock(context, arg as File, second as String, third as String, null, 1),
        ) as Boolean
        ShareUtils.showToast(context, if (saved) "Saved to Downloads/Poppy" else "Couldn't save")
    }

    private suspend fun runMediaSave() {
        val context = subject as Context
        val saving = third as MutableState<Boolean>
        try {
            val client = ServiceLocator.from(context).matrix.getClient()
            // With no client the body does nothing and shows no toast.
            if (client != null) {
                val media = first as MediaAttachment
                val file = MediaCache.load(client, context, media.source, media.name, media.mimeType)
                MediaExporter.export(file, second as String)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so it is not reported as a save error. The `finally` clears
            // the saving flag on every path.
            if (e is CancellationException) throw e
            ShareUtils.showToast(context, ShareUtils.getErrorMessage(e))
        } finally {
            saving.value = false
        }
    }

    private suspend fun runPushHandler() {
        val pending = subject as BroadcastReceiver.PendingResult
        try {
            // The handler gets at most nine seconds. `finish` runs even on a timeout or failure,
            // so the broadcast is always completed, and the error still propagates afterwards.
            withTimeout(9000L) {
                NotificationActionHandler(second as NotificationContext).handleIntent(first as Intent, third as String)
            }
        } finally {
            pending.finish()
        }
    }

    private suspend fun runNotification() {
        (subject as NotificationContext).messageNotifier.handleNotificationItem(first as NotificationItem, second as String, third as String)
    }

    private suspend fun runPushWakeLock() {
        val wakeLock = subject as PowerManager.WakeLock
        try {
            // Notification processing is bounded to 25 seconds. Every throwable, the timeout
            // included, is logged and swallowed.
            withTimeout(25000L) {
                (first as NotificationContext).messageNotifier.processNotification(second as String, third as String)
            }
        } catch (e: Throwable) {
            Log.e("PoppyPush", "Failed to handle push", e)
        } finally {
            // The `isHeld` check avoids calling `release` on a lock that is no longer held, since
            // that call can throw.
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
        }
    }

    private suspend fun runLeaveRoom() {
        // A successful leave runs the callback in `second`; a failure shows its message as a toast
        // on the `third` context.
        val result = runCatching { (first as Room).leave() }
        if (result.isSuccess) {
            (second as () -> Any?).invoke()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            ShareUtils.showToast(third as Context, ShareUtils.getErrorMessage(error))
        }
    }

    /**
     * foundation's AndroidLegacyPlatformTextInputServiceAdapter.startInput session lambda: arg is
     * the PlatformTextInputSession, first the request initializer, second the adapter, third the
     * node. Its coroutineScope block ends only in startInputMethod, so this kind never yields a
     * result.
     */
    private suspend fun runEventLoop(arg: Any?): Nothing {
        coroutineScope(libraryLambda("androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter\$startInput\$2\$1", arg, first, second, third, null) as suspend CoroutineScope.() -> Nothing)
    }

    /**
     * Does nothing when the state already sits at the target. Otherwise it animates with the
     * current spec, then reports the settled value to the optional callback. For example, target B
     * from current A animates to B and passes B's settled value on.
     */
    private suspend fun runAnchorSync() {
        val target = subject
        val anchorState = first as AnchoredDraggableState<Any?>
        if (target == anchorState.currentValue) {
            return
        }
        anchorState.animateTo(target, (second as MutableState<AnimationSpec<Float>>).value)
        val onChange = (third as MutableState<((Any?) -> Any?)?>).value
        onChange?.invoke(anchorState.settledValue())
    }

    /**
     * The driver runs until it stops. Any throwable is logged as a warning, so this kind returns
     * normally even when the driver fails.
     */
    private suspend fun runWidgetDriver() {
        try {
            (subject as WidgetDriverAndHandle).driver.run(
                first as Room,
                CallWidgetCapabilities(second as String, third as String),
            )
        } catch (e: Throwable) {
            Log.w("Call", "widget driver stopped", e)
        }
    }

    /**
     * Converts the platform `Rect` to an `IntRect` for the capture handler, then passes the
     * resulting rect back through the consumer.
     */
    private suspend fun runScrollCapture() {
        val rect = second as Rect
        val result = (subject as ScrollCaptureHandler).requestImage(
            first as ScrollCaptureSession,
            IntRect(rect.left, rect.top, rect.right, rect.bottom),
        )
        (third as Consumer<Rect>).accept(result.toAndroidRect())
    }

    private suspend fun runSelectionUpdate() {
        // Widens the selection to the range suggested by the selection assistant.
        val rangeRef = second as Ref.ObjectRef<Any?>
        val textRef = first as Ref.ObjectRef<Any?>
        val idRef = third as Ref.LongRef
        val controller = subject as SelectionController
        val registry = controller.registry
        val assistant = controller.assistant
        // No suggestion is made when there is no assistant, the text is empty, or the current
        // range is collapsed.
        val newRange: TextRange? = if (assistant == null) {
            null
        } else {
            val text = textRef.element as CharSequence
            val current = rangeRef.element as TextRange
            val platform = assistant as PlatformSelectionAssistant
            if (text.length == 0 || current.collapsed) {
                null
            } else {
                // The assistant's suggestion runs on its own dispatcher context.
                withContext(platform.dispatcherContext) { platform.suggestSelection(text, current) }
            }
        }
        // A suggestion is applied only when it differs from the range already held.
        if (newRange != null && newRange != rangeRef.element) {
            val entry = registry.selectables[idRef.element] as SelectableEntry?
            if (entry != null && entry.currentText() === textRef.element) {
                val layout = entry.layoutProvider.invoke() as TextLayoutResult?
                if (layout != null) {
                    val start = newRange.start
                    val end = newRange.end
                    // Both anchors point at the same selectable id, with directions taken from the
                    // layout at each offset. The `false` flag marks the handles as not crossed.
                    val selection = Selection(
                        Selection.AnchorInfo(AppHelpers.textDirectionAt(layout, start), start, idRef.element),
                        Selection.AnchorInfo(AppHelpers.textDirectionAt(layout, end), end, idRef.element),
                        false,
                    )
                    // Replaces the whole subselection map with one holding only this selectable's
                    // selection.
                    val subselections = MutableLongObjectMap<Selection>()
                    subselections[idRef.element] = selection
                    registry.subselections.value = subselections
                    controller.onSelectionChange.invoke(selection)
                    // Clears the pending position after the change has been reported.
                    controller.pendingPosition = null
                }
            }
        }
    }

    /**
     * Stores the current distributor's display name, then clears the loading flag.
     */
    private suspend fun runLoadPushName() {
        (second as MutableState<String>).value = (first as NotificationContext).pushManager.let { it.getDistributorName(it.getDistributor()) }
        (third as MutableState<Boolean>).value = false
    }

    private suspend fun runEncryptionKey() {
        val state = third as MutableState<String?>
        // Any failure while reading the key leaves the state null.
        state.value = runCatching {
            (second as MatrixSession).client.encryption().ed25519Key()
        }.getOrNull()
    }

    /**
     * Progress from the listener goes into `second`, and the returned recovery key goes into
     * `third`. Cancellation is rethrown rather than shown as a toast, and progress is reset to
     * null on every path.
     */
    private suspend fun runEnableRecovery() {
        val progress = second as MutableState<Any?>
        try {
            val recoveryKey = (subject as MatrixSession).client.encryption()
                .enableRecovery(false, null, RecoveryProgressListener(progress))
            (third as MutableState<String>).value = recoveryKey
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ShareUtils.showToast(first as Context, ShareUtils.getErrorMessage(e))
        } finally {
            progress.value = null
        }
    }
}
