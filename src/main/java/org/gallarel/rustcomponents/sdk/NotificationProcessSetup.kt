/*
 * Chooses between several processes and a single process that supplies its SyncService.
 */
package org.gallarel.rustcomponents.sdk

sealed class NotificationProcessSetup {
    object MultipleProcesses : NotificationProcessSetup()

    data class SingleProcess(
        val `syncService`: SyncService
    ) : NotificationProcessSetup() {
        companion object
    }

    companion object
}
