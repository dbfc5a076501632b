/*
 * Runs one of five suspend bodies, chosen by the kind byte, each of which casts the untyped
 * subject to the type that body needs. Setup restores the Matrix session, publishes a push status
 * and registers with UnifiedPush. PollingRetry loops forever, waiting for a signal or a frame
 * before updating the magnifier. ForegroundPolling refreshes the active session after a delay.
 * DeleteAccount unregisters push, clears notifications and logs out. PointerDispatch runs the
 * node's pointer handler. A subject that does not match its kind makes the cast throw
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.widget.Magnifier
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import org.unifiedpush.android.connector.UnifiedPush

/**
 * Suspend work for push setup, the frame-driven polling loop, the delayed session refresh,
 * account removal and pointer input dispatch.
 */
class UnifiedPushSetupTask(
    private val subject: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** [kind] picks the body: 0 Setup, 1 PollingRetry, 2 ForegroundPolling, 3 DeleteAccount, 4 PointerDispatch. */
    override suspend fun invoke(scope: CoroutineScope) = when (kind.toInt()) {
        // Any kind outside 0 to 3, such as 7, falls through to PointerDispatch.
        0 -> SetupTask.Setup(subject as NotificationContext)
        1 -> SetupTask.PollingRetry(subject as PollingService)
        2 -> SetupTask.ForegroundPolling(subject as MatrixManager)
        3 -> SetupTask.DeleteAccount(subject as Context)
        else -> SetupTask.PointerDispatch(subject as SuspendingPointerInputModifierNode)
    }.run()
}

/** The magnifier's draw signal and its platform magnifier, as the redraw loop reads them. */
interface PollingService {
    /**
     * When the signal is null, the redraw loop waits one frame per pass instead of waiting on the
     * channel.
     */
    val signal: Channel<Unit>?
    val handle: Magnifier?
}

/**
 * Each case carries only the object its branch of run reads, so run can switch on the case and use
 * that object directly.
 */
private sealed class SetupTask {
    data class Setup(val session: NotificationContext) : SetupTask()

    data class PollingRetry(val service: PollingService) : SetupTask()

    data class ForegroundPolling(val session: MatrixManager) : SetupTask()

    data class DeleteAccount(val context: Context) : SetupTask()

    data class PointerDispatch(val holder: SuspendingPointerInputModifierNode) : SetupTask()

    suspend fun run() {
        when (this) {
            is Setup -> {
                session.matrix.restoreSession()
                val pushSection = session.pushManager
                val settings = session.settings
                val client = session.matrix.getActiveSession()
                // Without an active session, the status is not written and keeps its previous
                // value.
                if (client == null) return
                val distributor = pushSection.getDistributor()
                // With no distributor, the status becomes PollingActive only when the "polling"
                // preference is true and PushUnavailable otherwise, and UnifiedPush registration
                // is skipped.
                if (distributor == null) {
                    val usePolling = settings.prefs.getBoolean("polling", false)
                    if (usePolling) {
                        pushSection.schedulePolling()
                        pushSection._status.value = PushStatus.PollingActive
                    } else {
                        pushSection._status.value = PushStatus.PushUnavailable
                    }
                    return
                }
                val pushGateway = settings.prefs.getString("push_gateway", null)
                val pushEndpoint = settings.getPushEndpoint()
                // PushRegistered needs both a stored endpoint and a stored gateway. If either is
                // null, for example an endpoint with no gateway, the status is PushNotRegistered.
                pushSection._status.value = if (pushEndpoint != null && pushGateway != null) {
                    PushStatus.PushRegistered(
                        distributorName = pushSection.getDistributorName(distributor),
                        pushGateway = pushGateway,
                        pushHosts = PushManager.getWebPushWarning(pushEndpoint),
                    )
                } else {
                    PushStatus.PushNotRegistered
                }
                // When the preference is set, polling is scheduled in addition to push, before
                // registering with the distributor.
                val usePolling = settings.prefs.getBoolean("polling", false)
                if (usePolling) pushSection.schedulePolling()
                UnifiedPush.register(session.context, "default", "Poppy", null)
            }
            is PollingRetry -> {
                // Waits for each signal, then runs the pending handle after the next frame.
                while (true) {
                    // If there is no channel, the loop falls back to waiting one frame, so each
                    // pass still suspends before the handle is checked.
                    service.signal.let { if (it != null) it.awaitNext() else withFrameMillis { } }
                    if (service.handle != null) {
                        // The handle is only checked after a signal arrives, and after the frame
                        // it is read again; if it became null meanwhile, nothing is updated.
                        withFrameMillis { }
                        service.handle?.update()
                    }
                }
            }
            is ForegroundPolling -> {
                // The task waits 8000 ms before looking up the session, and it ends without
                // refreshing if no session is active by then.
                delay(8000L)
                val activeSession = session.getActiveSession() ?: return
                activeSession.refresh()
            }
            is DeleteAccount -> {
                // Push is unregistered and notifications are cleared before logout, and the
                // service locator is looked up again for each step.
                ServiceLocator.from(context).pushManager.unregister()
                val notifier = ServiceLocator.from(context).messageNotifier
                notifier.roomMessages.clear()
                notifier.notifier.cancelAll()
                ServiceLocator.from(context).matrix.logout()
            }
            is PointerDispatch -> {
                // The handler's invoke runs with the node as its receiver, which requires the node
                // to also be a PointerInputScope.
                val handler: PointerInputEventHandler = holder.pointerInputEventHandler
                with(handler) { (holder as PointerInputScope).invoke() }
            }
        }
    }
}
