/*
 * Distinguishes a notification built from a timeline event from an invite, which holds only the
 * sender string.
 */
package org.gallarel.rustcomponents.sdk

sealed class NotificationEvent {
    data class Timeline(
        val `event`: TimelineEvent
    ) : NotificationEvent() {
        companion object
    }

    data class Invite(
        val `sender`: kotlin.String
    ) : NotificationEvent() {
        companion object
    }

    companion object
}
