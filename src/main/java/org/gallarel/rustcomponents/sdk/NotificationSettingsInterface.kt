/*
 * Declares the notification settings operations: per-room and default notification modes, push
 * rules, and the call, invite and mention toggles. It also covers encrypted-event push support and
 * a delegate hook. Every operation except setDelegate is suspend. Only some of them declare
 * NotificationSettingsException; the others declare no checked error.
 */
package org.gallarel.rustcomponents.sdk

interface NotificationSettingsInterface {
    /**
     * Passing null is allowed, since the optional delegate converter accepts it.
     */
    fun setDelegate(`delegate`: NotificationSettingsDelegate?): Unit

    /**
     * The default-mode methods below take the same isEncrypted and isOneToOne pair, which selects
     * which default a call reads or sets.
     */
    @Throws(NotificationSettingsException::class)
    suspend fun getRoomNotificationSettings(`roomId`: kotlin.String, `isEncrypted`: kotlin.Boolean, `isOneToOne`: kotlin.Boolean): RoomNotificationSettings

    suspend fun setDefaultRoomNotificationMode(`isEncrypted`: kotlin.Boolean, `isOneToOne`: kotlin.Boolean, `mode`: RoomNotificationMode): Unit

    suspend fun getDefaultRoomNotificationMode(`isEncrypted`: kotlin.Boolean, `isOneToOne`: kotlin.Boolean): RoomNotificationMode

    suspend fun setRoomNotificationMode(`roomId`: kotlin.String, `mode`: RoomNotificationMode): Unit

    suspend fun restoreDefaultRoomNotificationMode(`roomId`: kotlin.String): Unit

    suspend fun getRawPushRules(): Ruleset

    suspend fun unmuteRoom(`roomId`: kotlin.String, `isEncrypted`: kotlin.Boolean, `isOneToOne`: kotlin.Boolean): Unit

    @Throws(NotificationSettingsException::class)
    suspend fun isCallEnabled(): kotlin.Boolean

    @Throws(NotificationSettingsException::class)
    suspend fun setCallEnabled(`enabled`: kotlin.Boolean): Unit

    @Throws(NotificationSettingsException::class)
    suspend fun isInviteForMeEnabled(): kotlin.Boolean

    @Throws(NotificationSettingsException::class)
    suspend fun setInviteForMeEnabled(`enabled`: kotlin.Boolean): Unit

    /**
     * A null result is possible here, unlike getDefaultRoomNotificationMode, which always returns
     * a mode.
     */
    @Throws(NotificationSettingsException::class)
    suspend fun getUserDefinedRoomNotificationMode(`roomId`: kotlin.String): RoomNotificationMode?

    @Throws(NotificationSettingsException::class)
    suspend fun isRoomMentionEnabled(): kotlin.Boolean

    @Throws(NotificationSettingsException::class)
    suspend fun setRoomMentionEnabled(`enabled`: kotlin.Boolean): Unit

    @Throws(NotificationSettingsException::class)
    suspend fun isUserMentionEnabled(): kotlin.Boolean

    @Throws(NotificationSettingsException::class)
    suspend fun setUserMentionEnabled(`enabled`: kotlin.Boolean): Unit

    suspend fun setCustomPushRule(`ruleId`: kotlin.String, `kind`: RuleKind, `actions`: List<Action>, `conditions`: List<PushCondition>): Unit

    suspend fun canHomeserverPushEncryptedEventToDevice(): kotlin.Boolean

    suspend fun canPushEncryptedEventToDevice(): kotlin.Boolean

    /**
     * The enabled filter is nullable, so callers may pass no filter at all.
     */
    suspend fun getRoomsWithUserDefinedRules(`enabled`: kotlin.Boolean?): List<kotlin.String>

    suspend fun containsKeywordsRules(): kotlin.Boolean

    companion object
}
