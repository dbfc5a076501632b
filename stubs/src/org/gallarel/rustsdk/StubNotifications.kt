package org.gallarel.rustsdk

import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeNotificationProcessSetup
import org.gallarel.rustcomponents.sdk.FfiConverterTypeNotificationStatus
import org.gallarel.rustcomponents.sdk.FfiConverterTypeTimelineEventContent
import org.gallarel.rustcomponents.sdk.JoinRule
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.MessageLikeEventContent
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.NotificationEvent
import org.gallarel.rustcomponents.sdk.NotificationItem
import org.gallarel.rustcomponents.sdk.NotificationProcessSetup
import org.gallarel.rustcomponents.sdk.NotificationRoomInfo
import org.gallarel.rustcomponents.sdk.NotificationSenderInfo
import org.gallarel.rustcomponents.sdk.NotificationStatus
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.TimelineEvent
import org.gallarel.rustcomponents.sdk.TimelineEventContent
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.gallarel.rustcomponents.sdk.UniffiWithHandle
import org.gallarel.rustsdk.StubLogin.StubClient
import org.gallarel.rustsdk.StubRooms.Invite
import org.gallarel.rustsdk.StubRooms.Message
import org.gallarel.rustsdk.StubRooms.RoomState
import org.gallarel.rustsdk.StubRooms.Server
import org.gallarel.rustsdk.StubRooms.server
import org.json.JSONArray
import org.json.JSONObject

/**
 * What the app's push path asks of the stand-in homeservers, on the model of [StubRooms]: a
 * client's NotificationClient, whose getNotification fetches the event that a push names, as the
 * account sees it. A message of a room the account has joined is a Timeline event (a TimelineEvent
 * with its sender and content), an invite of the account ([StubRooms.Invite], whose event ID a push
 * names) is an Invite from its sender; each with the raw event as JSON, the sender's profile, the
 * room as the account sees it, and isNoisy/hasMention from the account's push rules
 * ([StubSecurity]). An event that the rules do not notify is EventFilteredOut, any other
 * EventNotFound. The media a notification shows (MediaSource.fromUrl, getMediaThumbnail) are
 * [StubMedia]'s.
 */
object StubNotifications {
    private class Notifications(val client: StubClient)

    /** A fetched event: its sender and its content as the SDK reads it, null for a redacted message (it has none). */
    private class Event(val sender: String, val content: TimelineEventContent?)

    /** What the push rules do with an event that notifies: sound (noisy) and highlight (a mention). */
    private class Actions(val noisy: Boolean, val mention: Boolean)

    private fun clientError(e: ClientException) = StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(e))

    /**
     * The push rules of [userId] for message [m], as the server's default rules are ordered, kept
     * simple: the user's own events never notify; a muted room (a room override) and notices
     * (.m.rule.suppress_notices) do not; a mention of the user (m.mentions, the user ID or the
     * display name as a word, while the mention rule is on) notifies with sound and highlight; an
     * @room mention highlights without sound; in a room whose mode is mentions and keywords only
     * nothing else notifies; otherwise the message notifies, with sound in a one-to-one room (two
     * joined members: .m.rule.room_one_to_one) and silently in a group (.m.rule.message).
     * Null when the event does not notify.
     */
    private fun actions(server: Server, room: RoomState, m: Message, userId: String): Actions? {
        val account = server.account(userId)
        val mentions = m.content.mentions.takeUnless { m.redacted }
        val name = account.displayName
        val userMention = account.userMentionEnabled && (mentions?.userIds.orEmpty().contains(userId) || m.body.contains(userId) ||
            name != null && Regex("(?<!\\w)${Regex.escape(name)}(?!\\w)", RegexOption.IGNORE_CASE).containsMatchIn(m.body))
        val roomMention = mentions?.room == true || m.body.contains("@room")
        val oneToOne = room.members.count { it.value == Membership.JOINED } == 2
        val mode = account.modes[room.id] ?: account.defaultMode(room.params.isEncrypted, oneToOne)
        return when {
            m.sender == userId -> null
            mode == RoomNotificationMode.MUTE -> null
            !m.redacted && m.content.type == StubTimelines.Content.Type.NOTICE -> null
            userMention -> Actions(noisy = true, mention = true)
            roomMention -> Actions(noisy = false, mention = true)
            mode == RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY -> null
            else -> Actions(noisy = oneToOne, mention = false)
        }
    }

    /** An invite notifies (with sound) its invitee while the invite rule is on; other member events do not (.m.rule.member_event). */
    private fun actions(server: Server, invite: Invite, userId: String): Actions? =
        if (invite.invitee == userId && server.account(userId).inviteForMeEnabled) Actions(noisy = true, mention = false) else null

    private fun rawEvent(type: String, eventId: String, sender: String, timestamp: Long, roomId: String, content: JSONObject) =
        JSONObject().put("type", type).put("event_id", eventId).put("sender", sender).put("origin_server_ts", timestamp).put("room_id", roomId).put("content", content)

    /** The message as the event JSON (its content as the model holds it now: edited, or empty when redacted). */
    private fun rawEvent(room: RoomState, m: Message): JSONObject {
        val content = JSONObject()
        if (!m.redacted) {
            val msgtype = when (m.content.type) {
                StubTimelines.Content.Type.TEXT -> "m.text"
                StubTimelines.Content.Type.EMOTE -> "m.emote"
                StubTimelines.Content.Type.NOTICE -> "m.notice"
            }
            content.put("msgtype", msgtype).put("body", m.body)
            m.content.html?.let { content.put("format", "org.matrix.custom.html").put("formatted_body", it) }
            m.inReplyTo?.let { content.put("m.relates_to", JSONObject().put("m.in_reply_to", JSONObject().put("event_id", it))) }
            m.content.mentions?.let { content.put("m.mentions", JSONObject().put("user_ids", JSONArray(it.userIds)).put("room", it.room)) }
        }
        return rawEvent("m.room.message", m.eventId, m.sender, m.timestamp, room.id, content)
    }

    private fun rawEvent(server: Server, room: RoomState, invite: Invite): JSONObject {
        val content = JSONObject().put("membership", "invite").putOpt("displayname", server.account(invite.invitee).displayName)
        return rawEvent("m.room.member", invite.eventId, invite.inviter, invite.timestamp, room.id, content).put("state_key", invite.invitee)
    }

    /** The message content as the SDK reads the event: its message type as the timelines build it. */
    private fun content(m: Message): TimelineEventContent? {
        if (m.redacted) return null
        return when (val kind = (StubTimelines.content(m.content, m.edited, false, null) as TimelineItemContent.MsgLike).content.kind) {
            is MsgLikeKind.Message -> TimelineEventContent.MessageLike(MessageLikeEventContent.RoomMessage(kind.content.msgType, m.inReplyTo))
            is MsgLikeKind.Poll -> TimelineEventContent.MessageLike(MessageLikeEventContent.Poll(kind.question))
            // A live location share is its beacon info, a state event.
            else -> TimelineEventContent.State
        }
    }

    private fun senderInfo(server: Server, userId: String) = server.account(userId).let { NotificationSenderInfo(it.displayName, it.avatarUrl) }

    /** The room as [userId] sees it. */
    private fun roomInfo(room: RoomState, userId: String): NotificationRoomInfo {
        val others = room.members.filter { it.key != userId && it.value != Membership.LEFT }.keys
        return NotificationRoomInfo(
            displayName = StubRooms.displayName(room, userId),
            avatarUrl = room.params.avatar,
            canonicalAlias = room.params.canonicalAlias,
            topic = room.params.topic,
            joinRule = if (room.isPublic) JoinRule.Public else JoinRule.Invite,
            joinedMembersCount = room.members.count { it.value == Membership.JOINED }.toULong(),
            activeServiceMembersCount = 0uL,
            serviceMembers = emptyList(),
            isEncrypted = room.params.isEncrypted,
            isDirect = room.params.isDirect,
            isSpace = room.params.isSpace,
            isDm = room.params.isDirect && others.size <= 1,
        )
    }

    private fun timelineEvent(sender: String, content: TimelineEventContent?) =
        NotificationEvent.Timeline(TimelineEvent(UniffiWithHandle, StubDispatcher.newHandle(Event(sender, content))))

    /** The event [eventId] of room [roomId] as [client]'s account sees it. */
    private fun notification(client: StubClient, roomId: String, eventId: String): Long {
        val server = server(client)
        if (!server.reachable) return clientError(ClientException.Generic(StubTimelines.UNREACHABLE))
        val userId = client.session?.userId ?: return clientError(ClientException.Generic("The client is not logged in"))
        val room = server.rooms[roomId] ?: return StubDispatcher.future(FfiConverterTypeNotificationStatus.lower(NotificationStatus.EventNotFound))
        val membership = room.members[userId]
        // A joined member sees the room's events; an invited user sees only its invite.
        val message = room.messages.firstOrNull { it.eventId == eventId }?.takeIf { membership == Membership.JOINED }
        val invite = room.invites.firstOrNull { it.eventId == eventId }
            ?.takeIf { membership == Membership.JOINED || membership == Membership.INVITED && it.invitee == userId }
        fun item(event: NotificationEvent, raw: JSONObject, sender: String, actions: Actions?): NotificationStatus =
            if (actions == null) {
                NotificationStatus.EventFilteredOut
            } else {
                NotificationStatus.Event(
                    NotificationItem(event, raw.toString(), senderInfo(server, sender), roomInfo(room, userId), actions.noisy, actions.mention, null, null),
                )
            }
        val status = when {
            message != null -> item(timelineEvent(message.sender, content(message)), rawEvent(room, message), message.sender, actions(server, room, message, userId))
            // The invite of a room the account is invited to; once it has joined, a member event of the room's timeline.
            invite != null -> item(
                if (membership == Membership.INVITED) NotificationEvent.Invite(invite.inviter) else timelineEvent(invite.inviter, TimelineEventContent.State),
                rawEvent(server, room, invite), invite.inviter, actions(server, invite, userId),
            )
            else -> NotificationStatus.EventNotFound
        }
        return StubDispatcher.future(FfiConverterTypeNotificationStatus.lower(status))
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    private val unlocked: Map<String, (StubCall) -> Unit> = mapOf(
        "${FN}method_client_notification_client" to { call ->
            val client = call.self<StubClient>()
            // The stand-in syncs nothing in the background: a single process's sync service needs no
            // sharing, so its handle is released.
            (FfiConverterTypeNotificationProcessSetup.INSTANCE.lift(call.buffer(1)) as? NotificationProcessSetup.SingleProcess)?.syncService?.destroy()
            call.returnLong(StubDispatcher.future(StubDispatcher.newHandle(Notifications(client))))
        },
        "${FN}method_notificationclient_get_notification" to { call ->
            val roomId = call.string(1)
            val eventId = call.string(2)
            call.returnLong(notification(call.self<Notifications>().client, roomId, eventId))
        },
        "${FN}method_timelineevent_sender_id" to { call -> call.returnString(call.self<Event>().sender) },
        "${FN}method_timelineevent_content" to { call ->
            // As the SDK: a redacted event has no original content to read.
            val content = call.self<Event>().content
            if (content == null) call.fail(1, FfiConverterTypeClientError.lower(ClientException.Generic("Failed to get original content")))
            else call.returnBuffer(FfiConverterTypeTimelineEventContent.lower(content))
        },
    )

    // The model's one lock (StubRooms'), as for the other stand-ins of the model.
    val handlers: Map<String, (StubCall) -> Unit> = unlocked.mapValues { (_, handler) -> { call: StubCall -> synchronized(StubRooms) { handler(call) } } }
}
