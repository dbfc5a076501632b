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
    var numJoinedMembers: ULong,
    var numActiveMembers: ULong?,
    var roomType: RoomType,
    var isHistoryWorldReadable: kotlin.Boolean?,
    var membership: Membership?,
    var joinRule: JoinRule?,
    var isDirect: kotlin.Boolean?,
    var heroes: List<RoomHero>?
) {
    /**
     * Empty, so it serves only as a receiver for companion extension functions.
     */
    companion object
}
