package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

/**
 * Watches the app's process: when the app comes to the foreground, the active session syncs.
 */
class SessionListener(private val container: NotificationContext) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        container.scope.launch { startActiveSync(container.matrix) }
    }
}
