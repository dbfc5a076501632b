package unnamed

import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.delay
import org.unifiedpush.android.connector.UnifiedPush
import kotlin.coroutines.coroutineContext

/**
 * Suspend work for push setup, the frame-driven polling loop, the delayed session refresh,
 * account removal and pointer input dispatch.
 */
private sealed class UnifiedPushSetupTask {
    data class Setup(val session: AppSession) : UnifiedPushSetupTask()

    data class PollingRetry(val service: PollingService) : UnifiedPushSetupTask()

    data class ForegroundPolling(val session: MatrixManager) : UnifiedPushSetupTask()

    data class DeleteAccount(val context: Context) : UnifiedPushSetupTask()

    data class PointerDispatch(val holder: sb2) : UnifiedPushSetupTask()

    suspend fun run() {
        when (this) {
            is Setup -> {
                // Restores the session first so the active-session check below can see it.
                session.client.restoreSession()
                val pushSection = session.pushManager
                val settings = pushSection.session.settings
                val client = pushSection.session.client.getActiveSession()
                // Without an active session this returns before any status is set, so the previous
                // status stays.
                if (client == null) return
                val distributor = pushSection.getDistributor()
                // Without a distributor, the "polling" preference alone picks the fallback status,
                // and no registration is attempted.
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
                // Registered only when both the endpoint and the gateway are stored; if either is
                // missing the status is NotRegistered.
                pushSection._status.value = if (pushEndpoint != null && pushGateway != null) {
                    PushStatus.PushRegistered(
                        distributorName = pushSection.getDistributorName(distributor),
                        pushGateway = pushGateway,
                        pushHosts = PushManager.webPushHosts(pushEndpoint),
                    )
                } else {
                    PushStatus.PushNotRegistered
                }
                val usePolling = settings.prefs.getBoolean("polling", false)
                if (usePolling) pushSection.schedulePolling()
                // Registration is requested whether or not the status above says registered.
                UnifiedPush.register(pushSection.context, "default", "Poppy", null)
            }
            is PollingRetry -> {
                // Waits for each signal, then runs the pending handle after the next frame.
                while (true) {
                    service.signal?.awaitNext()
                    if (service.handle != null) {
                        // The handle is only checked after a signal arrives, and after the frame
                        // it is read again; if it became null meanwhile, nothing is stopped.
                        ServiceLocator.frameClock(coroutineContext)
                            .awaitFrame(FrameCallbackAdapter(FrameAction(6.toByte()), 1.toByte()))
                        service.handle?.let { (it as PollingHandleImpl).stop() }
                    }
                }
            }
            is ForegroundPolling -> {
                // Waits eight seconds; if no session is active by then, nothing is refreshed.
                delay(8000L)
                val activeSession = session.getActiveSession() ?: return
                activeSession.refresh()
            }
            is DeleteAccount -> {
                // Push is unregistered and notifications are cleared before logout.
                ServiceLocator.appSession(context).pushManager.unregister()
                val notifier = ServiceLocator.appSession(context).notifier
                notifier.shownIds.clear()
                notifier.helper.manager.cancelAll()
                ServiceLocator.appSession(context).client.logout()
            }
            is PointerDispatch -> {
                val handler: PointerInputEventHandler = holder.u
                with(handler) { holder.invoke() }
            }
        }
    }
}
