/*
 * Mutable record of optional power-level numbers for room actions and event kinds. Every field
 * defaults to null, so an instance can be built by naming only the entries a caller sets, and the
 * rest stay null.
 */
package uniffi.matrix_sdk

public data class RoomPowerLevelChanges (
    public var `ban`: kotlin.Long? = null, 
    public var `invite`: kotlin.Long? = null, 
    public var `kick`: kotlin.Long? = null, 
    public var `redact`: kotlin.Long? = null, 
    public var `eventsDefault`: kotlin.Long? = null, 
    public var `stateDefault`: kotlin.Long? = null, 
    public var `usersDefault`: kotlin.Long? = null, 
    public var `roomName`: kotlin.Long? = null, 
    public var `roomAvatar`: kotlin.Long? = null, 
    public var `roomTopic`: kotlin.Long? = null, 
    public var `spaceChild`: kotlin.Long? = null, 
    public var `beacon`: kotlin.Long? = null, 
    public var `beaconInfo`: kotlin.Long? = null
) {
    public companion object
}
