/*
 * Tests what the notification client returns for a pushed event ID, using accounts on four servers
 * set in a system property for each test class. Helpers sign in with a fresh store, create a room
 * "Plans", send Markdown through a room's timeline and look up the resulting event ID in
 * StubRooms' record of that server. fetch() asks a new notification client for the event. The
 * tests cover a timeline event with sender and room details, an invite, an event not found, and
 * events filtered out by push rules and room notification modes.
 */
package org.gallarel.rustsdk

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.MediaSource
import org.gallarel.rustcomponents.sdk.MessageLikeEventContent
import org.gallarel.rustcomponents.sdk.MessageType
import org.gallarel.rustcomponents.sdk.NotificationEvent
import org.gallarel.rustcomponents.sdk.NotificationItem
import org.gallarel.rustcomponents.sdk.NotificationProcessSetup
import org.gallarel.rustcomponents.sdk.NotificationStatus
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.TextMessageContent
import org.gallarel.rustcomponents.sdk.TimelineEventContent
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What a push makes the app fetch: the event that it names, as the account sees it, through the NotificationClient. */
@RunWith(RobolectricTestRunner::class)
class StubNotificationsTest {
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        Android.init(RuntimeEnvironment.getApplication())
        // Saved so restore() can put back the earlier value, or clear the property if there was
        // none.
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // A server per test, so that each starts with no rooms.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, (1..4).joinToString(";") { "push$it.test=alice:secret,bob:hunter2,carol:pw" })
    }

    @After
    fun restore() {
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    private fun signIn(server: String, user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    /** [owner]'s room "Plans" with [invite] invited, and its ID. */
    private fun room(owner: Client, invite: List<String>): String = runBlocking {
        // Returns the new room's ID. The invitees are only invited here, not joined.
        owner.createRoom(CreateRoomParameters(name = "Plans", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = invite))
    }

    /** Sends [text] as [client] and gives the event ID that a push would name. */
    private fun send(client: Client, roomId: String, text: String): String = runBlocking {
        // Sends through a new timeline of the room.
        client.getRoom(roomId)!!.timeline().send(messageEventContentFromMarkdown(text))
        // The server name is the part of the user ID after ':', so "@bob:push1.test" gives
        // "push1.test". getValue throws for an unknown room. The last message is taken as the one
        // just sent.
        StubRooms.server(client.userId().substringAfter(':')).rooms.getValue(roomId).messages.last().eventId
    }

    private fun fetch(client: Client, roomId: String, eventId: String): NotificationStatus =
        runBlocking { client.notificationClient(NotificationProcessSetup.MultipleProcesses).getNotification(roomId, eventId) }

    /**
     * Fails the test through the cast unless the status is Event.
     */
    private fun item(client: Client, roomId: String, eventId: String): NotificationItem = (fetch(client, roomId, eventId) as NotificationStatus.Event).item

    @Test
    fun bobsMessageReachesAliceAsATimelineEventWithItsSenderAndRoom() {
        val alice = signIn("push1.test", "alice", "secret")
        val bob = signIn("push1.test", "bob", "hunter2")
        val roomId = room(bob, listOf("@alice:push1.test"))
        runBlocking {
            bob.setDisplayName("Bob")
            bob.uploadAvatar("image/png", byteArrayOf(1, 2, 3))
            // Alice joins, so the room has two joined members, as checked below.
            alice.getRoom(roomId)!!.join()
        }
        val eventId = send(bob, roomId, "Lunch at noon?")
        runBlocking {
            // As the app asks it, with its session's sync service.
            val notifications = alice.notificationClient(NotificationProcessSetup.SingleProcess(alice.syncService().finish()))
            val item = (notifications.getNotification(roomId, eventId) as NotificationStatus.Event).item
            val event = (item.event as NotificationEvent.Timeline).event
            assertEquals("@bob:push1.test", event.senderId())
            val text = MessageType.Text(TextMessageContent("Lunch at noon?", null))
            assertEquals(TimelineEventContent.MessageLike(MessageLikeEventContent.RoomMessage(text, null)), event.content())
            assertEquals("Bob", item.senderInfo.displayName)
            // The avatar as the notifier loads it.
            val avatar = alice.getMediaThumbnail(MediaSource.fromUrl(item.senderInfo.avatarUrl!!), 128uL, 128uL)
            // A 128 by 128 thumbnail of the three uploaded bytes returns them unchanged.
            assertEquals(listOf<Byte>(1, 2, 3), avatar.toList())
            assertEquals("Plans", item.roomInfo.displayName)
            assertEquals(2uL, item.roomInfo.joinedMembersCount)
            // The raw event JSON carries the same event ID that send() returned.
            assertEquals(eventId, JSONObject(item.rawEvent).getString("event_id"))
            assertEquals("Lunch at noon?", JSONObject(item.rawEvent).getJSONObject("content").getString("body"))
            // Two joined members: the one-to-one rule gives it sound.
            assertEquals(true, item.isNoisy)
            assertEquals(false, item.hasMention)
        }
    }

    @Test
    fun alicesInviteIsAnInviteFromItsSender() {
        val alice = signIn("push2.test", "alice", "secret")
        val bob = signIn("push2.test", "bob", "hunter2")
        val roomId = room(bob, listOf("@alice:push2.test"))
        // single() requires exactly one pending invite. Its event ID is what a push would name.
        val invite = StubRooms.server("push2.test").rooms.getValue(roomId).invites.single()
        val item = item(alice, roomId, invite.eventId)
        assertEquals(NotificationEvent.Invite("@bob:push2.test"), item.event)
        assertEquals("Plans", item.roomInfo.displayName)
        assertEquals(true, item.isNoisy)
        // With the invite rule off, the invite notifies no more.
        runBlocking { alice.getNotificationSettings().setInviteForMeEnabled(false) }
        // The same fetch as before now gives EventFilteredOut instead of an invite.
        assertEquals(NotificationStatus.EventFilteredOut, fetch(alice, roomId, invite.eventId))
    }

    @Test
    fun anEventTheAccountCannotSeeIsNotFound() {
        val alice = signIn("push3.test", "alice", "secret")
        val bob = signIn("push3.test", "bob", "hunter2")
        // No one is invited, so alice is not a member of this room.
        val roomId = room(bob, emptyList())
        val eventId = send(bob, roomId, "Only bob is here")
        // An event in a room the account is not in, and an unknown event ID, both give
        // EventNotFound. The backslash in the second ID only escapes '$' in the Kotlin string.
        assertEquals(NotificationStatus.EventNotFound, fetch(alice, roomId, eventId))
        assertEquals(NotificationStatus.EventNotFound, fetch(bob, roomId, "\$unknown:push3.test"))
    }

    @Test
    fun pushRulesMakeMentionsNoisyAndFilterOutWhatTheyDoNotNotify() {
        val alice = signIn("push4.test", "alice", "secret")
        val bob = signIn("push4.test", "bob", "hunter2")
        val carol = signIn("push4.test", "carol", "pw")
        val group = room(alice, listOf("@bob:push4.test", "@carol:push4.test"))
        runBlocking {
            bob.getRoom(group)!!.join()
            carol.getRoom(group)!!.join()
        }
        // Bob sends the text and alice fetches it, giving the pair (isNoisy, hasMention). With
        // three joined members the one-to-one rule does not apply.
        fun rules(text: String) = item(alice, group, send(bob, group, text)).let { it.isNoisy to it.hasMention }
        // A group message notifies silently; a mention of alice's name has sound and highlight, @room highlight only.
        assertEquals(false to false, rules("Lunch?"))
        assertEquals(true to true, rules("Alice, lunch?"))
        assertEquals(false to true, rules("@room lunch"))
        // Alice's own message is filtered out for her.
        assertEquals(NotificationStatus.EventFilteredOut, fetch(alice, group, send(alice, group, "My own")))
        val settings = runBlocking { alice.getNotificationSettings() }
        // In mentions-and-keywords mode a plain message is filtered out, while a mention of
        // alice's full user ID is noisy and highlighted.
        runBlocking { settings.setRoomNotificationMode(group, RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY) }
        assertEquals(NotificationStatus.EventFilteredOut, fetch(alice, group, send(bob, group, "Lunch?")))
        assertEquals(true to true, rules("@alice:push4.test?"))
        // Muted, even a mention of alice's name is filtered out.
        runBlocking { settings.setRoomNotificationMode(group, RoomNotificationMode.MUTE) }
        assertEquals(NotificationStatus.EventFilteredOut, fetch(alice, group, send(bob, group, "Alice?")))
    }
}
