/*
 * Declares permission queries that answer with a Boolean, plus accessors for a map from
 * FfiTimelineEventType to Long, a map from user id strings to Long, and a RoomPowerLevelsValues
 * object. No implementation is given here.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.ruma_events.MessageLikeEventType
import uniffi.ruma_events.StateEventType

interface RoomPowerLevelsInterface {
    fun `canOwnUserBan`(): Boolean

    @Throws(ClientException::class)
    fun `canUserBan`(`userId`: kotlin.String): Boolean

    fun `canOwnUserInvite`(): Boolean

    @Throws(ClientException::class)
    fun `canUserInvite`(`userId`: kotlin.String): Boolean

    fun `canOwnUserKick`(): Boolean

    @Throws(ClientException::class)
    fun `canUserKick`(`userId`: kotlin.String): Boolean

    fun `canOwnUserPinUnpin`(): Boolean

    @Throws(ClientException::class)
    fun `canUserPinUnpin`(`userId`: kotlin.String): Boolean

    fun `canOwnUserRedactOther`(): Boolean

    @Throws(ClientException::class)
    fun `canUserRedactOther`(`userId`: kotlin.String): Boolean

    fun `canOwnUserRedactOwn`(): Boolean

    @Throws(ClientException::class)
    fun `canUserRedactOwn`(`userId`: kotlin.String): Boolean

    /**
     * The send checks take an event type from uniffi.ruma_events: MessageLikeEventType here and
     * StateEventType for the state checks.
     */
    fun `canOwnUserSendMessage`(`type`: MessageLikeEventType): Boolean

    @Throws(ClientException::class)
    fun `canUserSendMessage`(`userId`: kotlin.String, `type`: MessageLikeEventType): Boolean

    fun `canOwnUserSendState`(`type`: StateEventType): Boolean

    @Throws(ClientException::class)
    fun `canUserSendState`(`userId`: kotlin.String, `type`: StateEventType): Boolean

    fun `canOwnUserTriggerRoomNotification`(): Boolean

    @Throws(ClientException::class)
    fun `canUserTriggerRoomNotification`(`userId`: kotlin.String): Boolean

    fun `events`(): Map<FfiTimelineEventType, kotlin.Long>

    fun `userPowerLevels`(): Map<kotlin.String, kotlin.Long>

    fun `values`(): RoomPowerLevelsValues

    companion object
}
