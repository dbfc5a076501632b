/*
 * Loads notification settings into the state holders in two stages. The two default room modes
 * (the calls differ only in their second argument) and the mention and invite flags come from the
 * client's notification settings inside a try. Any failure there except cancellation is swallowed.
 * The two push-settings values are then written either way, from pushSettings, which is read
 * before the client is touched.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.RoomNotificationMode

class NotificationModeUpdater(
    private val session: AppSession,
    private val activeSession: ActiveSession,
    private val roomModeState: ValueState<RoomNotificationMode?>,
    private val directModeState: ValueState<RoomNotificationMode?>,
    private val mentionSetState: ValueState<Boolean?>,
    private val inviteSetState: ValueState<Boolean?>,
    private val mentionState: ValueState<Boolean?>,
    private val inviteState: ValueState<Boolean?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val pushSettings = session.pushSettings
        try {
            val client = activeSession.client
            val notifications = client.getNotificationSettings()
            roomModeState.value = notifications.getDefaultRoomNotificationMode(true, false)
            directModeState.value = notifications.getDefaultRoomNotificationMode(true, true)
            mentionSetState.value = notifications.isUserMentionEnabled()
            inviteSetState.value = notifications.isInviteForMeEnabled()
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation working; only other failures are absorbed.
            if (e is CancellationException) throw e
            // A failed lookup leaves the remaining values unchanged.
        }
        mentionState.value = pushSettings.mentionSetting()
        inviteState.value = pushSettings.inviteSetting()
    }
}
