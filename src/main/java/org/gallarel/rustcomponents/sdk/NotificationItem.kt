/*
 * Carries one notification's parsed event, its raw event text, sender and room info, and optional
 * flags, thread id and actions.
 */
package org.gallarel.rustcomponents.sdk

data class NotificationItem (
    var `event`: NotificationEvent,
    var `rawEvent`: kotlin.String,
    var `senderInfo`: NotificationSenderInfo,
    var `roomInfo`: NotificationRoomInfo,
    var `isNoisy`: kotlin.Boolean?,
    var `hasMention`: kotlin.Boolean?,
    var `threadId`: kotlin.String?,
    var `actions`: List<Action>?
) {
    companion object
}
