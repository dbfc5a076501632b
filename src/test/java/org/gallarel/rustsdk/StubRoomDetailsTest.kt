/*
 * Exercises room details through the client: name and topic, member lists, kicks and bans,
 * invites, room notification modes and permalinks. Each test signs in with a fresh store on its
 * own server, details1.test to details6.test, because the server model lives for the whole process
 * and rooms would otherwise carry over. Changes made by one client are checked from another client
 * or from the room list. Refusals are captured by refused as ClientException.MatrixApi so their
 * code or message can be compared. Kick and ban go through memberAction, which calls the Rust
 * functions directly.
 */
package org.gallarel.rustsdk

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.MembershipState
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomListEntriesDynamicFilterKind as Filter
import org.gallarel.rustcomponents.sdk.RoomListEntriesListener
import org.gallarel.rustcomponents.sdk.RoomListEntriesUpdate
import org.gallarel.rustcomponents.sdk.RoomMember
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.UniffiLib
import org.gallarel.rustcomponents.sdk.UniffiRustCallStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the room details, members, invite and room notification settings ask of the stand-in (StubRoomDetails). */
@RunWith(RobolectricTestRunner::class)
class StubRoomDetailsTest {
    /**
     * The property's earlier value, put back by restore; null means it was unset.
     */
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        Android.init(RuntimeEnvironment.getApplication())
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // A server per test (the model is the process's): details1.test to details6.test.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, (1..6).joinToString(";") { "details$it.test=alice:secret,bob:hunter2,carol:pw" })
    }

    @After
    fun restore() {
        // Clears the property when it was unset before the test, rather than setting it to an
        // empty value.
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * A new temporary directory per call keeps each client's store separate, so two sign-ins see
     * each other's changes only through the server.
     */
    private fun signIn(server: String, user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    private fun createRoom(client: Client, invite: List<String>, alias: String? = null): String = runBlocking {
        // Every room is named "Plans", unencrypted and private; alias, when given, is only the
        // localpart.
        client.createRoom(CreateRoomParameters(name = "Plans", isEncrypted = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = invite, canonicalAlias = alias))
    }

    private fun members(room: Room): List<RoomMember> = runBlocking {
        val iterator = room.members()
        // generateSequence stops at the first null chunk, so pages of two are read until the
        // iterator is done; three members come as [alice, bob], then [carol].
        generateSequence { iterator.nextChunk(2u) }.flatten().toList()
    }

    /**
     * Runs action and returns the MatrixApi error it throws; any other exception passes through
     * untouched.
     */
    private fun refused(action: () -> Unit): ClientException.MatrixApi {
        try {
            action()
        } catch (e: ClientException.MatrixApi) {
            return e
        }
        fail("not refused")
        // JUnit's fail is declared to return nothing usable, so this throw gives the function the
        // non-returning end its return type needs.
        throw AssertionError()
    }

    /** Calls Room.kickUser / banUser as the bindings call an async method (the project's Room does not declare them yet). */
    private fun memberAction(room: Room, ban: Boolean, userId: String) {
        val lib = UniffiLib.INSTANCE
        // The user ID and a null reason are lowered into the buffers the Rust function takes, and
        // the room's handle is cloned for the call.
        val userBuffer = FfiConverterString.INSTANCE.lower(userId)
        val reason = FfiConverterOptionalString.INSTANCE.lower(null)
        val handle = room.uniffiCloneHandle()
        // The ban flag chooses the ban function, otherwise kick; both return a future that the
        // next lines complete and free.
        val future = if (ban) lib.uniffi_matrix_sdk_ffi_fn_method_room_ban_user(handle, userBuffer, reason) else lib.uniffi_matrix_sdk_ffi_fn_method_room_kick_user(handle, userBuffer, reason)
        val status = UniffiRustCallStatus()
        lib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
        lib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
        // An error status is lifted into the matching ClientException, so a refusal reaches
        // refused as MatrixApi; otherwise the status has to report success.
        if (status.isError()) throw ClientException.ErrorHandler.lift(status.error_buf)
        assertTrue(status.isSuccess())
    }

    @Test
    fun aNewNameAndTopicReachTheOtherClientAndNeedThePowerToSetThem() {
        val alice = signIn("details1.test", "alice", "secret")
        val bob = signIn("details1.test", "bob", "hunter2")
        val roomId = createRoom(alice, listOf("@bob:details1.test"))
        runBlocking { bob.getRoom(roomId)!!.join() }
        // Bob's room list, as his room list screen holds it.
        val rooms = mutableListOf<Room>()
        var sets = 0
        // Bob's room list comes from his finished sync service, read in pages of ten.
        val list = runBlocking { bob.syncService().finish().roomListService().allRooms() }
        val result = list.entriesWithDynamicAdapters(10u, object : RoomListEntriesListener {
            override fun onUpdate(roomEntriesUpdate: List<RoomListEntriesUpdate>) {
                // Only Reset and Set are expected here: the single room is first listed and then
                // replaced on each change.
                for (update in roomEntriesUpdate) when (update) {
                    is RoomListEntriesUpdate.Reset -> { rooms.clear(); rooms += update.values }
                    is RoomListEntriesUpdate.Set -> rooms[update.index.toInt()] = update.value.also { sets++ }
                    else -> fail("unexpected update $update")
                }
            }
        })
        // Setting the filter produces the first Reset that fills the list.
        result.controller().setFilter(Filter.NonLeft)

        runBlocking {
            alice.getRoom(roomId)!!.setName("Trip")
            alice.getRoom(roomId)!!.setTopic("Where to?")
            // Two Set updates, one for the name and one for the topic, both made by alice and seen
            // in bob's list.
            assertEquals(2, sets)
            val info = rooms.single().roomInfo()
            assertEquals("Trip", info.displayName)
            assertEquals("Where to?", info.topic)
        }
        // Bob (level 0) may not change them until he has the level (50).
        val e = refused { runBlocking { bob.getRoom(roomId)!!.setTopic("Beach") } }
        assertEquals("M_FORBIDDEN", e.code)
        // The power level is set straight on the server model, bypassing the client, to give bob
        // level 50.
        StubRoomDetails.setPowerLevel("details1.test", roomId, "@bob:details1.test", 50)
        runBlocking {
            bob.getRoom(roomId)!!.setTopic("Beach")
            assertEquals("Beach", alice.getRoom(roomId)!!.roomInfo().topic)
        }
        // Cancelling the stream stops the listener before the test ends.
        result.entriesStream().cancel()
    }

    @Test
    fun membersComeInChunksWithDisplayNamesAndMemberships() {
        val alice = signIn("details2.test", "alice", "secret")
        val bob = signIn("details2.test", "bob", "hunter2")
        val roomId = createRoom(alice, listOf("@bob:details2.test", "@carol:details2.test"))
        runBlocking {
            bob.setDisplayName("Bob B.")
            bob.getRoom(roomId)!!.join()
        }
        val members = members(alice.getRoom(roomId)!!)
        // Members come in the order the room gained them: the creator first, then the invitees in
        // the order they were invited.
        assertEquals(listOf("@alice:details2.test", "@bob:details2.test", "@carol:details2.test"), members.map { it.userId })
        // A member without a display name is shown by its localpart; bob's set name is used for
        // him.
        assertEquals(listOf("alice", "Bob B.", "carol"), members.map { it.displayName })
        // Carol never joined, so she is still invited.
        assertEquals(listOf(MembershipState.Join, MembershipState.Join, MembershipState.Invite), members.map { it.membership })
    }

    @Test
    fun theCreatorRemovesAndBansMembersAndAMemberWithoutThePowerIsRefused() {
        val alice = signIn("details3.test", "alice", "secret")
        val bob = signIn("details3.test", "bob", "hunter2")
        val carol = signIn("details3.test", "carol", "pw")
        val roomId = createRoom(alice, listOf("@bob:details3.test", "@carol:details3.test"))
        runBlocking {
            bob.getRoom(roomId)!!.join()
            carol.getRoom(roomId)!!.join()
        }
        val bobsRoom = bob.getRoom(roomId)!!
        // Bob is at level 0, so a kick is refused with this message and a ban with M_FORBIDDEN.
        assertEquals("You cannot kick user @carol:details3.test.", refused { memberAction(bobsRoom, false, "@carol:details3.test") }.msg)
        assertEquals("M_FORBIDDEN", refused { memberAction(bobsRoom, true, "@carol:details3.test") }.code)

        memberAction(alice.getRoom(roomId)!!, false, "@carol:details3.test")
        memberAction(alice.getRoom(roomId)!!, true, "@bob:details3.test")
        // A kicked member's membership becomes left and a banned one's becomes banned.
        assertEquals(Membership.LEFT, carol.getRoom(roomId)!!.membership())
        assertEquals(Membership.BANNED, bob.getRoom(roomId)!!.membership())
        // The member list keeps its order; only the memberships change, to alice joined, bob
        // banned, carol left.
        assertEquals(listOf(MembershipState.Join, MembershipState.Ban, MembershipState.Leave), members(alice.getRoom(roomId)!!).map { it.membership })
        // A banned user is not invited nor joins again until unbanned.
        refused { runBlocking { alice.getRoom(roomId)!!.inviteUserById("@bob:details3.test") } }
        refused { runBlocking { bob.getRoom(roomId)!!.join() } }
    }

    @Test
    fun invitingByIdMakesTheUserInvitedAndAnInvalidIdIsRefused() {
        val alice = signIn("details4.test", "alice", "secret")
        val bob = signIn("details4.test", "bob", "hunter2")
        val roomId = createRoom(alice, emptyList())
        runBlocking { alice.getRoom(roomId)!!.inviteUserById("@bob:details4.test") }
        // The invitation shows both on bob's side and as the last member of alice's member list.
        assertEquals(Membership.INVITED, bob.getRoom(roomId)!!.membership())
        assertEquals(MembershipState.Invite, members(alice.getRoom(roomId)!!).last().membership)
        val e = refused { runBlocking { alice.getRoom(roomId)!!.inviteUserById("bob") } }
        // An ID without the @ and server parts is refused before any invitation is made.
        assertEquals("bob is not a valid user ID", e.msg)
    }

    @Test
    fun theRoomsNotificationModeIsSetAndTheDefaultRestored() {
        val alice = signIn("details5.test", "alice", "secret")
        val roomId = createRoom(alice, emptyList())
        runBlocking {
            val settings = alice.getNotificationSettings()
            for (mode in listOf(RoomNotificationMode.ALL_MESSAGES, RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY, RoomNotificationMode.MUTE)) {
                settings.setRoomNotificationMode(roomId, mode)
                // Each mode is read back from the room info right after it is set.
                assertEquals(mode, alice.getRoom(roomId)!!.roomInfo().cachedUserDefinedNotificationMode)
            }
            settings.restoreDefaultRoomNotificationMode(roomId)
            // Restoring the default clears the user-defined mode rather than setting one.
            assertNull(alice.getRoom(roomId)!!.roomInfo().cachedUserDefinedNotificationMode)
        }
    }

    @Test
    fun thePermalinkNamesTheAliasElseTheRoomAndAServerToJoinThrough() {
        val alice = signIn("details6.test", "alice", "secret")
        val plain = createRoom(alice, emptyList())
        // createRoom's alias is its localpart: the room's alias is #plans:details6.test.
        val aliased = createRoom(alice, emptyList(), alias = "plans")
        runBlocking {
            // A room without an alias is named by its ID, with the homeserver as the server to
            // join through.
            assertEquals("https://matrix.to/#/$plain?via=details6.test", alice.getRoom(plain)!!.matrixToPermalink())
            // With an alias, the link names the alias with '#' percent-encoded and carries no via
            // server.
            assertEquals("https://matrix.to/#/%23plans:details6.test", alice.getRoom(aliased)!!.matrixToPermalink())
        }
    }
}
