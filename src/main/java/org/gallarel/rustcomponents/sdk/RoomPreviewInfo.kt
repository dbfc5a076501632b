/*
 * Holds preview details for one room; only roomId, numJoinedMembers and roomType must be given,
 * and every other field may be null.
 */
package org.gallarel.rustcomponents.sdk

data class RoomPreviewInfo(
    var roomId: String,
    var canonicalAlias: kotlin.String?,
    var name: kotlin.String?,
    var topic: kotlin.String?,
    var avatarUrl: kotlin.String?,
    @get:JvmName("getNumJoinedMembers_s_VKNKU") var numJoinedMembers: ULong,
    @get:JvmName("getNumActiveMembers_6VbMDqA") var numActiveMembers: ULong?,
    var roomType: RoomType,
    var isHistoryWorldReadable: kotlin.Boolean?,
    var membership: Membership?,
    var joinRule: JoinRule?,
    var isDirect: kotlin.Boolean?,
    var heroes: List<RoomHero>?
) {
    // For the Java converter: the primary constructor takes ULongs, which Java cannot pass.
    constructor(
        roomId: String, canonicalAlias: kotlin.String?, name: kotlin.String?, topic: kotlin.String?,
        avatarUrl: kotlin.String?, numJoinedMembers: Long, numActiveMembers: Any?, roomType: RoomType,
        isHistoryWorldReadable: kotlin.Boolean?, membership: Membership?, joinRule: JoinRule?,
        isDirect: kotlin.Boolean?, heroes: List<RoomHero>?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(
        roomId, canonicalAlias, name, topic, avatarUrl, numJoinedMembers.toULong(), numActiveMembers as ULong?,
        roomType, isHistoryWorldReadable, membership, joinRule, isDirect, heroes,
    )

    /**
     * Empty, so it serves only as a receiver for companion extension functions.
     */
    companion object
}
