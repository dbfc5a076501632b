/*
 * Describes a room for showing a notification. The member counts are ULong, and several flags are
 * nullable, where null means the value is not given.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The extra constructor takes Long counts and converts them with toULong, so a negative Long wraps
 * around: -1 becomes 18446744073709551615. The trailing Nothing? marker can only be null and keeps
 * that constructor's signature apart from the primary one.
 */
data class NotificationRoomInfo (
    var `displayName`: kotlin.String,
    var `avatarUrl`: kotlin.String?,
    var `canonicalAlias`: kotlin.String?,
    var `topic`: kotlin.String?,
    var `joinRule`: JoinRule?,
    @get:JvmName("getJoinedMembersCount_s_VKNKU") var `joinedMembersCount`: kotlin.ULong,
    @get:JvmName("getActiveServiceMembersCount_s_VKNKU") var `activeServiceMembersCount`: kotlin.ULong,
    var `serviceMembers`: List<kotlin.String>,
    var `isEncrypted`: kotlin.Boolean?,
    var `isDirect`: kotlin.Boolean,
    var `isSpace`: kotlin.Boolean,
    var `isDm`: kotlin.Boolean
) {
    // For the Java converter: the primary constructor takes ULongs, which Java cannot pass.
    constructor(
        displayName: kotlin.String, avatarUrl: kotlin.String?, canonicalAlias: kotlin.String?, topic: kotlin.String?,
        joinRule: JoinRule?, joinedMembersCount: kotlin.Long, activeServiceMembersCount: kotlin.Long,
        serviceMembers: List<kotlin.String>, isEncrypted: kotlin.Boolean?, isDirect: kotlin.Boolean,
        isSpace: kotlin.Boolean, isDm: kotlin.Boolean, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(
        displayName, avatarUrl, canonicalAlias, topic, joinRule, joinedMembersCount.toULong(),
        activeServiceMembersCount.toULong(), serviceMembers, isEncrypted, isDirect, isSpace, isDm,
    )

    companion object
}
