package org.gallarel.rustcomponents.sdk

/**
 * Every level here may be null, and so may any value in the users and events maps, so callers must
 * handle unset levels.
 */
data class PowerLevels (
    var usersDefault: kotlin.Int?, 
    var eventsDefault: kotlin.Int?, 
    var stateDefault: kotlin.Int?, 
    var ban: kotlin.Int?, 
    var kick: kotlin.Int?, 
    var redact: kotlin.Int?, 
    var invite: kotlin.Int?, 
    var notifications: NotificationPowerLevels?, 
    var users: Map<kotlin.String, kotlin.Int?>, 
    var events: Map<kotlin.String, kotlin.Int?>
) {
    companion object
}
