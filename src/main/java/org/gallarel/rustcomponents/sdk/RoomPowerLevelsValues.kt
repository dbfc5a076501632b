/*
 * Bundles thirteen mutable Long power-level values into one data class, which is compared, hashed
 * and copied field by field.
 */
package org.gallarel.rustcomponents.sdk

data class RoomPowerLevelsValues(
    var `ban`: Long,
    var `invite`: Long,
    var `kick`: Long,
    var `redact`: Long,
    var `eventsDefault`: Long,
    var `stateDefault`: Long,
    var `usersDefault`: Long,
    var `roomName`: Long,
    var `roomAvatar`: Long,
    var `roomTopic`: Long,
    var `spaceChild`: Long,
    var `beacon`: Long,
    var `beaconInfo`: Long
) {
    companion object
}
