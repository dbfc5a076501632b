package unnamed

import org.gallarel.rustcomponents.sdk.TaskHandle

/**
 * Holds the handle of the session's sync-state subscription, so it can be cancelled.
 */
class SyncStateHolder {
    var taskHandle: TaskHandle? = null
}
