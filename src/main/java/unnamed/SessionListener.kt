package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

/**
 * Watches the app's process: when the app comes to the foreground, the active session syncs; while
 * it is in the foreground, the open room's messages are not notified (MessageNotifier).
 */
class SessionListener(private val container: NotificationContext) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        container.suppressNotifications.value = true
        container.scope.launch { startActiveSync(container.matrix) }
    }

    override fun onStop(owner: LifecycleOwner) {
        container.suppressNotifications.value = false
    }
}
