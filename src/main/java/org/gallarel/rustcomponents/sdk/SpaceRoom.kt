package org.gallarel.rustcomponents.sdk

/**
 * A room included in a space hierarchy
 */
public data class SpaceRoom(
    /**
     * The room ID
     */
    var roomId: kotlin.String,
    /**
     * The canonical alias for the room, if there is one
     */
    var canonicalAlias: kotlin.String?,
    /**
     * Calculated room name
     */
    var displayName: kotlin.String,
    /**
     * Room name, if set
     */
    var rawName: kotlin.String?,
    /**
     * The topic of the room, if there is one
     */
    var topic: kotlin.String?,
    /**
     * The avatar URL of the room, if there is one
     */
    var avatarUrl: kotlin.String?,
    /**
     * The type of the room
     */
    var roomType: RoomType,
    /**
     * The number of joined members in the room
     */
    var numJoinedMembers: kotlin.ULong,
    /**
     * The join rule for this room if known.
     */
    var joinRule: JoinRule?,
    /**
     * If the room is world-readable, i.e. anyone can see the room without
     * joining.
     */
    var worldReadable: kotlin.Boolean?,
    /**
     * If guest users can join the room and see the room.
     */
    var guestCanJoin: kotlin.Boolean,
    /**
     * Whether this room is direct, if known
     */
    var isDirect: kotlin.Boolean?,
    /**
     * The number of children of the room.
     */
    var childrenCount: kotlin.ULong,

    /**
     * The membership state of our own user in this room, if known.
     */
    var state: Membership?,
    /**
     * A list of room members considered to be heroes.
     */
    var heroes: List<RoomHero>?,
    /**
     * The via parameters of the room
     */
    var via: List<kotlin.String>,
    /**
     * Convenience field set to true if the room is considered a DM.
     */
    var isDm: kotlin.Boolean?,
) {
    /**
     * Left empty so extension functions can be declared on SpaceRoom.Companion. The counts are
     * unsigned ULong, and isDirect and state use null for "not known", which is different from
     * false.
     */
    companion object
}
