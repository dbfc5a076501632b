package unnamed

/** What push delivery looks like right now, as shown in the settings. */
sealed class PushStatus {
    object PushUnavailable : PushStatus()

    object PollingActive : PushStatus()

    object PushNotRegistered : PushStatus()

    data class PushRegistered(val distributorName: String, val pushGateway: String, val pushHosts: String?) : PushStatus()

    data class PushError(val message: String) : PushStatus()
}
