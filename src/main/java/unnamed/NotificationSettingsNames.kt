package unnamed

/**
 * Names that NotificationModeUpdater reads the Notifications page with.
 *
 * AppSession is the app container (its members there: pushSettings, and elsewhere client,
 * settings, pushManager, currentRoomId), ActiveSession the signed-in account's session (client).
 */
typealias AppSession = NotificationContext

typealias ActiveSession = MatrixSession

/** A value the updater writes into and the page reads: a Compose state, so the page redraws. */
typealias ValueState<T> = androidx.compose.runtime.MutableState<T>

/** The push side of the container: ResumableLambda's clearAppSession unregisters through it, the updater reads its two values. */
val NotificationContext.pushSettings: PushSettings
    get() = PushSettings(this)

/**
 * The push settings kept on this device, apart from the homeserver's push rules. The updater reads
 * its two values after the rules, whether or not those could be read; on the Notifications page
 * they are the two push-side values that it shows: whether background polling is on (the
 * "polling" preference that PreferenceSetter kind 0 writes) and whether a UnifiedPush distributor
 * is installed. Their readers call them mentionSetting and inviteSetting.
 */
class PushSettings(private val container: NotificationContext) {
    /** Background polling is on. */
    fun mentionSetting(): Boolean = container.settings.prefs.getBoolean("polling", false)

    /** PushManager finds a UnifiedPush distributor on the device. */
    fun inviteSetting(): Boolean = container.pushManager.listDistributors().isNotEmpty()

    /** Removes the pusher of this device (PushManager.unregister). */
    suspend fun unregister() = container.pushManager.unregister()
}
