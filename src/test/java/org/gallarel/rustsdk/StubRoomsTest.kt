/*
 * Two clients share one in-process homeserver, and alice's room list applies the list updates to a
 * plain list through Entries. roomList opens the list, attaches the listener and returns the
 * controller and the stream's handle. Filters set through the controller trigger resets of the
 * list. Room creation, messages, joins and leaves made with the other client then reach the list
 * as inserts, sets and removals. Each test uses its own server, one.test or two.test, so each
 * starts with no rooms; start sets the property and restore puts back the earlier value.
 */
package org.gallarel.rustsdk

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.LatestEventValue
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.MessageType
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.ReceiptType
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomListDynamicEntriesController
import org.gallarel.rustcomponents.sdk.RoomListEntriesDynamicFilterKind as Filter
import org.gallarel.rustcomponents.sdk.RoomListEntriesListener
import org.gallarel.rustcomponents.sdk.RoomListEntriesUpdate
import org.gallarel.rustcomponents.sdk.RoomListLoadingState
import org.gallarel.rustcomponents.sdk.RoomListLoadingStateListener
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.TaskHandle
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uniffi.matrix_sdk_ui.RoomListFilterCategory

/** Two clients on one stand-in homeserver: what bob does reaches alice's room list through its listener. */
@RunWith(RobolectricTestRunner::class)
class StubRoomsTest {
    /**
     * The property's earlier value, or null if it was unset, put back after the test.
     */
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        Android.init(RuntimeEnvironment.getApplication())
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // A server per test, so that each starts with no rooms.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "one.test=alice:secret,bob:hunter2;two.test=alice:secret,bob:hunter2")
    }

    @After
    fun restore() {
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /** Applies the listener's updates to [rooms], as a room list screen would. */
    private class Entries : RoomListEntriesListener {
        /**
         * The list as a screen would hold it; update indices refer to positions in this list,
         * applied in the order they come.
         */
        val rooms = mutableListOf<Room>()
        /**
         * Counts onUpdate calls, so a test can check that no batch arrives after the stream is
         * cancelled.
         */
        var batches = 0

        val ids: List<String> get() = rooms.map { it.id() }

        override fun onUpdate(roomEntriesUpdate: List<RoomListEntriesUpdate>) {
            batches++
            for (update in roomEntriesUpdate) when (update) {
                is RoomListEntriesUpdate.Reset -> { rooms.clear(); rooms += update.values }
                is RoomListEntriesUpdate.Insert -> rooms.add(update.index.toInt(), update.value)
                is RoomListEntriesUpdate.Set -> rooms[update.index.toInt()] = update.value
                is RoomListEntriesUpdate.Remove -> rooms.removeAt(update.index.toInt())
                else -> fail("unexpected update $update")
            }
        }
    }

    /**
     * Holds together what roomList opens: the applied entries, the controller for filters and
     * pages, and the handle that cancels the stream.
     */
    private class RoomListOf(val entries: Entries, val controller: RoomListDynamicEntriesController, val stream: TaskHandle)

    private fun signIn(server: String, user: String, password: String): Client = runBlocking {
        /**
         * A fresh temporary directory per sign-in keeps each client's store apart.
         */
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    private fun roomList(client: Client, pageSize: UInt, loading: RoomListLoadingStateListener? = null): RoomListOf = runBlocking {
        val list = client.syncService().finish().roomListService().allRooms()
        // The loading-state listener is attached before the entries stream, so it can hear the
        // first state.
        loading?.let { list.loadingState(it) }
        val entries = Entries()
        val result = list.entriesWithDynamicAdapters(pageSize, entries)
        RoomListOf(entries, result.controller(), result.entriesStream())
    }

    private fun createRoom(client: Client, name: String?, invite: List<String>, isDirect: Boolean = false): String = runBlocking {
        client.createRoom(CreateRoomParameters(name = name, isEncrypted = false, isDirect = isDirect, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = invite))
    }

    private fun send(client: Client, roomId: String, text: String) = runBlocking {
        // The text is sent as Markdown content through bob's timeline of the room.
        client.getRoom(roomId)!!.timeline().send(messageEventContentFromMarkdown(text))
    }

    @Test
    fun bobsInviteAndMessageReachAlicesListAndLeavingRemovesTheRoom() {
        val alice = signIn("one.test", "alice", "secret")
        val bob = signIn("one.test", "bob", "hunter2")
        val loadingStates = mutableListOf<RoomListLoadingState>()
        val list = roomList(alice, 20u, object : RoomListLoadingStateListener {
            override fun onUpdate(state: RoomListLoadingState) {
                loadingStates += state
            }
        })
        val entries = list.entries
        // Combines the four filters; a room has to pass every one of them to be listed.
        list.controller.setFilter(Filter.All(listOf(Filter.NonLeft, Filter.NonSpace, Filter.DeduplicateVersions, Filter.NonLowPriority)))
        assertEquals(emptyList<String>(), entries.ids)

        val roomId = createRoom(bob, "Plans", listOf("@alice:one.test"))
        assertEquals(listOf(roomId), entries.ids)
        // A single loading state is heard, Loaded with a count of one room, once bob's room
        // appears.
        assertEquals(listOf<RoomListLoadingState>(RoomListLoadingState.Loaded(1u)), loadingStates)
        runBlocking {
            val info = entries.rooms[0].roomInfo()
            assertEquals("Plans", info.displayName)
            assertEquals(Membership.INVITED, info.membership)
            assertEquals("@bob:one.test", info.inviter!!.userId)
            assertTrue(entries.rooms[0].latestEvent() is LatestEventValue.RemoteInvite)
        }
        runBlocking { alice.getRoom(roomId)!!.join() }
        // Joining changes the membership of the same Room object the list holds, with no new entry
        // needed.
        assertEquals(Membership.JOINED, entries.rooms[0].membership())

        val other = createRoom(bob, "Other", listOf("@alice:one.test"))
        // The newer room comes first: "Other" was created after "Plans".
        assertEquals(listOf(other, roomId), entries.ids)
        send(bob, roomId, "Lunch at *noon*?")
        // The room with the latest message comes first, with the message and one unread.
        assertEquals(listOf(roomId, other), entries.ids)
        runBlocking {
            val latest = entries.rooms[0].latestEvent() as LatestEventValue.Remote
            assertEquals("@bob:one.test", latest.sender)
            assertFalse(latest.isOwn)
            val kind = ((latest.content as TimelineItemContent.MsgLike).content.kind as MsgLikeKind.Message).content
            assertEquals("Lunch at *noon*?", (kind.msgType as MessageType.Text).content.body)
            val info = entries.rooms[0].roomInfo()
            // Bob's one message counts as one unread message and one notification for alice;
            // marking it read drops the unread count to zero.
            assertEquals(1uL, info.numUnreadMessages)
            assertEquals(1uL, info.numUnreadNotifications)
            entries.rooms[0].markAsRead(ReceiptType.READ)
            assertEquals(0uL, entries.rooms[0].roomInfo().numUnreadMessages)
        }

        runBlocking { alice.getRoom(roomId)!!.leave() }
        // Leaving removes the room, because the NonLeft filter no longer passes it.
        assertEquals(listOf(other), entries.ids)

        // A cancelled stream gets no more updates.
        list.stream.cancel()
        val batches = entries.batches
        send(bob, other, "still there?")
        // The batch count is unchanged after bob's message, so the cancelled stream delivered
        // nothing.
        assertEquals(batches, entries.batches)
    }

    @Test
    fun filtersNarrowTheListAndPagesGrowIt() {
        val alice = signIn("two.test", "alice", "secret")
        val bob = signIn("two.test", "bob", "hunter2")
        val dm = createRoom(bob, null, listOf("@alice:two.test"), isDirect = true)
        val group = createRoom(bob, "Gardening club", listOf("@alice:two.test"))
        val quiet = createRoom(bob, "Quiet room", listOf("@alice:two.test"))
        runBlocking { for (id in listOf(dm, group, quiet)) alice.getRoom(id)!!.join() }
        val invite = createRoom(bob, "Party", listOf("@alice:two.test"))

        val list = roomList(alice, 2u)
        val entries = list.entries
        list.controller.setFilter(Filter.NonLeft)
        // With pages of two, only the two most recent rooms show: the newest invite, then the last
        // room joined.
        assertEquals(listOf(invite, quiet), entries.ids)
        list.controller.addOnePage()
        // One more page shows four rooms, most recent first; resetting goes back to the first two.
        assertEquals(listOf(invite, quiet, group, dm), entries.ids)
        list.controller.resetToOnePage()
        assertEquals(listOf(invite, quiet), entries.ids)

        list.controller.setFilter(Filter.Category(RoomListFilterCategory.PEOPLE))
        // The only direct room is the one created with isDirect, which falls in the people
        // category.
        assertEquals(listOf(dm), entries.ids)
        // An unnamed room is named by its other members' display names.
        runBlocking { bob.setDisplayName("Bob Stone"); assertEquals("Bob Stone", entries.rooms[0].roomInfo().displayName) }
        // getDmRoom finds the same direct room by the other user's ID.
        runBlocking { assertEquals(dm, alice.getDmRoom("@bob:two.test")!!.id()) }
        list.controller.setFilter(Filter.Invite)
        assertEquals(listOf(invite), entries.ids)
        list.controller.setFilter(Filter.FuzzyMatchRoomName("grdn clb"))
        // The fuzzy match finds "Gardening club" from letters that appear in it in order.
        assertEquals(listOf(group), entries.ids)

        list.controller.setFilter(Filter.Favourite)
        // The filter is set first, while no room passes it; marking the room favourite then brings
        // it into the list.
        runBlocking { alice.getRoom(group)!!.setIsFavourite(true, null) }
        assertEquals(listOf(group), entries.ids)

        // A muted room counts its messages but no notifications; the unread filter passes it over
        // until the room is marked unread.
        runBlocking { alice.getNotificationSettings().setRoomNotificationMode(quiet, RoomNotificationMode.MUTE) }
        send(bob, quiet, "psst")
        list.controller.setFilter(Filter.ReadReceipts(uniffi.matrix_sdk_ui.RoomListFilterReadReceipts.NOTIFICATIONS))
        // The muted room has an unread message but no notification, so the notifications filter
        // leaves the list empty.
        assertEquals(emptyList<String>(), entries.ids)
        runBlocking {
            val info = alice.getRoom(quiet)!!.roomInfo()
            assertEquals(RoomNotificationMode.MUTE, info.cachedUserDefinedNotificationMode)
            assertEquals(1uL, info.numUnreadMessages)
            assertEquals(0uL, info.numUnreadNotifications)
            alice.getRoom(quiet)!!.setUnreadFlag(true)
        }
        // Marking the room unread lets it through the same filter.
        assertEquals(listOf(quiet), entries.ids)
        runBlocking { alice.getNotificationSettings().restoreDefaultRoomNotificationMode(quiet) }
        // With the default mode restored, the earlier message counts as a notification again, so
        // the count goes from zero to one.
        runBlocking { assertEquals(1uL, alice.getRoom(quiet)!!.roomInfo().numUnreadNotifications) }
    }
}
