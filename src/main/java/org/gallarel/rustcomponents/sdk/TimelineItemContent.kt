/*
 * Models the content of one timeline item as a sealed set of cases: a message-like wrapper, a call
 * invite with no data, an RTC call notification, membership and profile changes, other state with
 * its state key, and two parse failures that keep the event type and error text. Because the class
 * is sealed, a when over it with no else branch must name every case, so adding a case breaks such
 * whens at compile time.
 */
package org.gallarel.rustcomponents.sdk

sealed class TimelineItemContent {
    data class MsgLike(
        val `content`: MsgLikeContent
    ) : TimelineItemContent() {
        companion object
    }

    object CallInvite : TimelineItemContent()

    /**
     * Passing a non-null value that is not a ULong as callStartTsMillis to the second constructor
     * fails its cast with ClassCastException; null stays null.
     */
    data class RtcNotification(
        val `callIntent`: kotlin.String?,
        val `declinedBy`: List<kotlin.String>,
        val `activeMembers`: List<kotlin.String>,
        @get:JvmName("getCallStartTsMillis_6VbMDqA") val `callStartTsMillis`: kotlin.ULong?,
        val `isJoined`: kotlin.Boolean
    ) : TimelineItemContent() {
        // For the Java converter: the primary constructor takes a ULong, which Java cannot pass.
        constructor(
            callIntent: kotlin.String?, declinedBy: List<kotlin.String>, activeMembers: List<kotlin.String>,
            callStartTsMillis: kotlin.Any?, isJoined: kotlin.Boolean, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(callIntent, declinedBy, activeMembers, callStartTsMillis as ULong?, isJoined)

        companion object
    }

    data class RoomMembership(
        val `userId`: kotlin.String,
        val `userDisplayName`: kotlin.String?,
        val `change`: MembershipChange?,
        val `reason`: kotlin.String?
    ) : TimelineItemContent() {
        companion object
    }

    data class ProfileChange(
        val `displayName`: kotlin.String?,
        val `prevDisplayName`: kotlin.String?,
        val `avatarUrl`: kotlin.String?,
        val `prevAvatarUrl`: kotlin.String?
    ) : TimelineItemContent() {
        companion object
    }

    data class State(
        val `stateKey`: kotlin.String,
        val `content`: OtherState
    ) : TimelineItemContent() {
        companion object
    }

    data class FailedToParseMessageLike(
        val `eventType`: kotlin.String,
        val `error`: kotlin.String
    ) : TimelineItemContent() {
        companion object
    }

    data class FailedToParseState(
        val `eventType`: kotlin.String,
        val `stateKey`: kotlin.String,
        val `error`: kotlin.String
    ) : TimelineItemContent() {
        companion object
    }

    companion object
}
