/*
 * Tests the stub server's room discovery through the SDK's FFI: spaces and their paged children,
 * the public room directory, aliases, direct rooms, user search and the options of room creation.
 * Where a binding is usable, the test calls it. Otherwise it calls the UniffiLib symbol with
 * cloned handles and lowered arguments, completes the returned future, and lifts the buffer with a
 * StubDiscovery converter. rust turns each call status into a result or a thrown error.
 * RawListener swaps a callback vtable so that list updates arrive as lifted diffs. Each instance
 * gets a server named from counter, with alice, bob and carol accounts.
 */
package org.gallarel.rustsdk

import com.sun.jna.Callback
import com.sun.jna.NativeLibrary
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalBoolean
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceString
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.PublicRoomJoinRule
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomDirectorySearch
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.RustBuffer
import org.gallarel.rustcomponents.sdk.SpaceRoomList
import org.gallarel.rustcomponents.sdk.SpaceService
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.TaskHandle
import org.gallarel.rustcomponents.sdk.UniffiLib
import org.gallarel.rustcomponents.sdk.UniffiRustCallStatus
import org.gallarel.rustcomponents.sdk.UniffiWithHandle
import org.gallarel.rustsdk.StubDiscovery.Diff
import org.gallarel.rustsdk.StubDiscovery.PaginationState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uniffi.matrix_sdk_base.EncryptionState

/**
 * The discovery jobs' SDK calls on the stand-in's model, one server per test. Where the bindings
 * lack a method or hold its records as placeholders, the test calls the native symbol and reads
 * the result with [StubDiscovery]'s wires, which write the SDK's layout.
 */
@RunWith(RobolectricTestRunner::class)
class StubDiscoveryTest {
    /**
     * Initialised per instance, and JUnit makes one instance per test, so every test gets a fresh
     * server.
     */
    private val server = "discovery${counter.incrementAndGet()}.test"
    private val lib = UniffiLib.INSTANCE
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        Android.init(RuntimeEnvironment.getApplication())
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "$server=alice:secret,bob:hunter2,carol:pw")
    }

    @After
    fun restore() {
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    private fun signIn(user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    private fun id(user: String) = "@$user:$server"

    /**
     * The directory visibility follows the preset: Public for PUBLIC_CHAT, Private otherwise. The
     * two false arguments make the room neither encrypted nor direct.
     */
    private fun createRoom(client: Client, name: String, preset: RoomPreset = RoomPreset.PRIVATE_CHAT, invite: List<String>? = null, topic: String? = null, alias: String? = null, isSpace: Boolean = false) = runBlocking {
        val visibility = if (preset == RoomPreset.PUBLIC_CHAT) RoomVisibility.Public else RoomVisibility.Private
        client.createRoom(CreateRoomParameters(name, topic, false, false, visibility, preset, invite, canonicalAlias = alias, isSpace = isSpace))
    }

    /** A call of the library; its error is raised as the bindings raise it. */
    private fun <T> rust(call: (UniffiRustCallStatus) -> T): T {
        // Code 0 returns the result; 1 lifts a ClientError from the error buffer; any other code
        // reads the buffer as a message string. On an error the result of the call is dropped.
        val status = UniffiRustCallStatus()
        val result = call(status)
        when (status.code.toInt()) {
            0 -> return result
            1 -> throw FfiConverterTypeClientError.lift(status.error_buf)
            else -> throw IllegalStateException(FfiConverterString.INSTANCE.lift(status.error_buf))
        }
    }

    // The stand-in's futures are done when made: completing one gives its value.
    private fun buffer(future: Long) = rust { lib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, it) }

    /**
     * Completes a future whose u64 value is an object handle, which callers wrap with
     * UniffiWithHandle.
     */
    private fun handle(future: Long) = rust { lib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, it) }

    /**
     * Completes a future that carries no value; errors still surface through rust.
     */
    private fun done(future: Long) = rust { lib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, it) }

    /**
     * Lowers a Kotlin string into the buffer form the symbols take as an argument.
     */
    private fun string(s: String) = FfiConverterString.INSTANCE.lower(s)

    /**
     * The symbol takes a clone of the client's handle, not the client object itself, and its
     * future yields the new SpaceService's handle.
     */
    private fun spaceService(client: Client) = SpaceService(UniffiWithHandle, handle(lib.uniffi_matrix_sdk_ffi_fn_method_client_space_service(client.uniffiCloneHandle())))

    private fun topLevelSpaces(spaces: SpaceService) =
        StubDiscovery.SpaceRooms.lift(buffer(lib.uniffi_matrix_sdk_ffi_fn_method_spaceservice_top_level_joined_spaces(spaces.uniffiCloneHandle())))

    private fun rooms(list: SpaceRoomList) = StubDiscovery.SpaceRooms.lift(buffer(lib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_rooms(list.uniffiCloneHandle())))

    private fun state(list: SpaceRoomList): PaginationState {
        // Its capacity, len and data are copied into a RustBuffer.ByValue, the type the wire's
        // lift takes.
        val state = rust { lib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_pagination_state(list.uniffiCloneHandle(), it) }
        return StubDiscovery.PaginationStateWire.lift(RustBuffer.ByValue().apply { capacity = state.capacity; len = state.len; data = state.data })
    }

    private fun joinById(client: Client, roomId: String) =
        Room(UniffiWithHandle, handle(lib.uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id(client.uniffiCloneHandle(), string(roomId))))

    private fun joinByAlias(client: Client, alias: String) = Room(
        UniffiWithHandle,
        handle(lib.uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id_or_alias(client.uniffiCloneHandle(), string(alias), FfiConverterSequenceString.INSTANCE.lower(listOf(server)))),
    )

    private fun resolve(client: Client, alias: String) =
        StubDiscovery.OptionalResolvedRoomAlias.lift(buffer(lib.uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(client.uniffiCloneHandle(), string(alias))))

    private fun searchUsers(client: Client, term: String, limit: Long) =
        StubDiscovery.SearchUsersResultsWire.lift(buffer(lib.uniffi_matrix_sdk_ffi_fn_method_client_search_users(client.uniffiCloneHandle(), string(term), limit)))

    /**
     * The result is an optional boolean, so isPublic returns null when the value is absent.
     */
    private fun isPublic(room: Room) = FfiConverterOptionalBoolean.lift(rust { lib.uniffi_matrix_sdk_ffi_fn_method_room_is_public(room.uniffiCloneHandle(), it) })

    @Test
    fun aSpacesChildrenComeInPagesOfWhatTheAccountMaySee() {
        val alice = signIn("alice", "secret")
        val bob = signIn("bob", "hunter2")
        // The space invites alice. Roses is public, secret is private with no invite, seeds is
        // private with alice invited, and bulbs is a public space.
        val space = createRoom(bob, "Garden club", invite = listOf(id("alice")), isSpace = true)
        val roses = createRoom(bob, "Roses", RoomPreset.PUBLIC_CHAT)
        val secret = createRoom(bob, "Secret")
        val seeds = createRoom(bob, "Seeds", invite = listOf(id("alice")))
        val bulbs = createRoom(bob, "Bulbs", RoomPreset.PUBLIC_CHAT, isSpace = true)
        // Its creator lists the children through the SDK, a test may through the model; alice may not.
        runBlocking { for (child in listOf(roses, secret, seeds)) spaceService(bob).addChildToSpace(child, space) }
        // Bulbs is added through the server model directly rather than through the SDK.
        StubRooms.server(server).addChild(space, bulbs)
        val aliceSpaces = spaceService(alice)
        // Alice neither created nor joined the space, so adding a child is refused with Forbidden.
        assertEquals(ErrorKind.Forbidden, assertThrows(ClientException.MatrixApi::class.java) { runBlocking { aliceSpaces.addChildToSpace(secret, space) } }.kind)

        runBlocking { alice.getRoom(space)!!.join() }
        joinById(alice, bulbs)
        // A joined space that a joined space lists is no top-level space.
        assertEquals(listOf(space to 4uL), topLevelSpaces(aliceSpaces).map { it.roomId to it.childrenCount })

        // With pages of two, the listing below takes two paginate calls: the first gives roses and
        // seeds, since secret is hidden from alice, and the second gives bulbs and reaches the
        // end.
        StubRooms.server(server).hierarchyPageSize = 2
        val list = runBlocking { aliceSpaces.spaceRoomList(space) }
        // Idle(false) means idle and not yet at the end; no page has been loaded so far.
        assertEquals(PaginationState.Idle(false), state(list))
        RawListener("SpaceRoomListEntriesListener", StubDiscovery.SpaceUpdates).use { entries ->
            val task = TaskHandle(UniffiWithHandle, handle(lib.uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_room_update(list.uniffiCloneHandle(), 1L)))
            runBlocking { list.paginate() }
            // The secret room is not alice's to see; she is invited to the seeds.
            assertEquals(listOf(roses to null, seeds to Membership.INVITED), rooms(list).map { it.roomId to it.state })
            assertEquals(PaginationState.Idle(false), state(list))
            runBlocking { list.paginate() }
            assertEquals(listOf(roses, seeds, bulbs), rooms(list).map { it.roomId })
            assertEquals(PaginationState.Idle(true), state(list))
            assertTrue(rooms(list)[2].isSpace)

            // A listed room follows the model.
            joinById(alice, roses)
            assertEquals(Membership.JOINED, rooms(list)[0].state)
            // Across every batch received, the three entries came as PushBack diffs, in list
            // order.
            val pushed = entries.received.flatten().filterIsInstance<Diff.PushBack<StubDiscovery.SpaceRoom>>().map { it.value.roomId }
            assertEquals(listOf(roses, seeds, bulbs), pushed)
            // The join arrives as its own batch, holding one Set at index 0 with the updated room.
            assertEquals(Diff.Set(0, rooms(list)[0]), entries.received.last().single())
            // Cancelled before close puts the bindings' vtable back.
            task.cancel()
        }
    }

    @Test
    fun theDirectoryFiltersPublicRoomsInPages() {
        val alice = signIn("alice", "secret")
        val bob = signIn("bob", "hunter2")
        // Chat is public and tips is public with a topic; alice joins tips, giving it two members.
        // Greens matches only by alias. Cooking does not match, and "Garden secrets" is private,
        // so it is left out.
        val chat = createRoom(bob, "Garden chat", RoomPreset.PUBLIC_CHAT)
        val tips = createRoom(bob, "Tips", RoomPreset.PUBLIC_CHAT, invite = listOf(id("alice")), topic = "Gardening for beginners")
        val greens = createRoom(bob, "Greens", RoomPreset.PUBLIC_CHAT, alias = "garden-greens")
        createRoom(bob, "Cooking", RoomPreset.PUBLIC_CHAT)
        createRoom(bob, "Garden secrets")
        runBlocking { alice.getRoom(tips)!!.join() }

        // This symbol returns the search's handle directly, with no future to complete.
        val search = RoomDirectorySearch(UniffiWithHandle, rust { lib.uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(alice.uniffiCloneHandle(), it) })
        RawListener("RoomDirectorySearchEntriesListener", StubDiscovery.DirectoryUpdates).use { results ->
            val task = TaskHandle(UniffiWithHandle, handle(lib.uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_results(search.uniffiCloneHandle(), 1L)))
            // An upper-case filter, so matches must ignore case.
            val filter = FfiConverterOptionalString.INSTANCE.lower("GARDEN")
            // Pages of two, with no server named to search (null).
            done(lib.uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_search(search.uniffiCloneHandle(), filter, 2, FfiConverterOptionalString.INSTANCE.lower(null)))
            // Name, topic or alias; public rooms only; most members first.
            val (reset, clear, append) = results.received.flatten()
            assertEquals(listOf(Diff.Reset(emptyList()), Diff.Clear), listOf(reset, clear))
            // Tips comes first with its two members, ahead of chat with one.
            val tipsRoom = StubDiscovery.RoomDescription(tips, "Tips", "Gardening for beginners", null, null, PublicRoomJoinRule.PUBLIC, false, 2uL)
            val firstPage = (append as Diff.Append<StubDiscovery.RoomDescription>).values
            assertEquals(listOf(tipsRoom, chat), listOf(firstPage[0], firstPage[1].roomId))
            runBlocking { assertFalse(search.isAtLastPage()) }

            runBlocking { search.nextPage() }
            // The second page is a single Append holding greens alone, with its alias in full
            // form.
            val greensRoom = (results.received.last().single() as Diff.Append<StubDiscovery.RoomDescription>).values.single()
            assertEquals(greens to "#garden-greens:$server", greensRoom.roomId to greensRoom.alias)
            runBlocking { assertTrue(search.isAtLastPage()) }
            // Two pages have been loaded by this point.
            assertEquals(2, rust { lib.ffi_matrix_sdk_ffi_rust_future_complete_u32(lib.uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_loaded_pages(search.uniffiCloneHandle()), it) })
            // Past the last page nothing comes.
            runBlocking { search.nextPage() }
            // Four batches by now: the nextPage past the last page added none.
            assertEquals(4, results.received.size)
            task.cancel()
        }
    }

    @Test
    fun anAliasResolvesAndJoinsWhileAPrivateRoomWantsAnInvite() {
        val alice = signIn("alice", "secret")
        val bob = signIn("bob", "hunter2")
        val lounge = createRoom(bob, "Lounge", RoomPreset.PUBLIC_CHAT, alias = "lounge")
        // The alias resolves to the room and to this one server as the way to reach it.
        assertEquals(StubDiscovery.ResolvedRoomAlias(lounge, listOf(server)), resolve(alice, "#lounge:$server"))
        val joined = joinByAlias(alice, "#lounge:$server")
        assertEquals(lounge, joined.id())
        assertEquals(Membership.JOINED, joined.membership())

        // An unknown alias fails the same way whether it is resolved or joined: NotFound with
        // M_NOT_FOUND.
        for (unknown in listOf({ resolve(alice, "#nowhere:$server") }, { joinByAlias(alice, "#nowhere:$server") })) {
            val error = assertThrows(ClientException.MatrixApi::class.java) { unknown() }
            assertEquals(ErrorKind.NotFound to "M_NOT_FOUND", error.kind to error.code)
        }
        val taken = assertThrows(ClientException.MatrixApi::class.java) { createRoom(bob, "Other lounge", alias = "lounge") }
        assertEquals("M_ROOM_IN_USE", taken.code)

        val den = createRoom(bob, "Den")
        // A private room refuses a join without an invite; after bob invites her, the same join
        // succeeds.
        assertEquals("M_FORBIDDEN", assertThrows(ClientException.MatrixApi::class.java) { joinById(alice, den) }.code)
        runBlocking { bob.getRoom(den)!!.inviteUserById(id("alice")) }
        assertEquals(Membership.JOINED, joinById(alice, den).membership())
    }

    @Test
    fun aDirectRoomIsTheDmOfBothOnceJoined() {
        val alice = signIn("alice", "secret")
        val bob = signIn("bob", "hunter2")
        assertNull(alice.getDmRoom(id("bob")))
        // As the app starts a chat: an encrypted direct room with the user invited.
        val dm = runBlocking { alice.createRoom(CreateRoomParameters(null, null, true, true, RoomVisibility.Private, RoomPreset.TRUSTED_PRIVATE_CHAT, listOf(id("bob")))) }
        assertEquals(dm, alice.getDmRoom(id("bob"))!!.id())
        // Bob only sees the room as his DM with alice once he has joined it.
        assertNull(bob.getDmRoom(id("alice")))
        runBlocking { bob.getRoom(dm)!!.join() }
        assertEquals(dm, bob.getDmRoom(id("alice"))!!.id())
        runBlocking {
            val info = bob.getRoom(dm)!!.roomInfo()
            assertTrue(info.isDirect && info.isDm)
            assertEquals(EncryptionState.ENCRYPTED, info.encryptionState)
        }
        // A room that is not direct, even one with a single invitee, is no DM.
        createRoom(alice, "Not direct", invite = listOf(id("carol")))
        assertNull(alice.getDmRoom(id("carol")))
    }

    @Test
    fun userSearchMatchesIdsAndDisplayNamesUpToTheLimit() {
        val alice = signIn("alice", "secret")
        // Carol's account gets a display name to match on; bob never signs in here and is still
        // found, so search covers the server's listed accounts.
        runBlocking { signIn("carol", "pw").setDisplayName("Caroline Gardener") }
        val byName = searchUsers(alice, "gardener", 10)
        assertEquals(listOf(id("carol") to "Caroline Gardener"), byName.results.map { it.userId to it.displayName })
        assertFalse(byName.limited)
        assertEquals(listOf(id("bob")), searchUsers(alice, "BOB", 10).results.map { it.userId })
        // The server name occurs in every user id, so every account matches; a limit of 2 returns
        // alice and bob, and limited reports that more would have matched.
        val limited = searchUsers(alice, server, 2)
        assertEquals(listOf(id("alice"), id("bob")), limited.results.map { it.userId })
        assertTrue(limited.limited)
    }

    @Test
    fun aCreatedRoomKeepsItsTopicAliasEncryptionAndVisibility() {
        val alice = signIn("alice", "secret")
        val bob = signIn("bob", "hunter2")
        val square = runBlocking {
            // The alias is given bare and comes back as "#town:" followed by the server name.
            bob.createRoom(CreateRoomParameters("Town square", "All welcome", false, visibility = RoomVisibility.Public, preset = RoomPreset.PUBLIC_CHAT, canonicalAlias = "town"))
        }
        val room = bob.getRoom(square)!!
        runBlocking {
            val info = room.roomInfo()
            assertEquals(listOf("All welcome", "#town:$server"), listOf(info.topic, info.canonicalAlias))
            assertEquals(EncryptionState.NOT_ENCRYPTED, info.encryptionState)
            assertFalse(info.isSpace)
        }
        assertEquals("#town:$server", FfiConverterOptionalString.INSTANCE.lift(rust { lib.uniffi_matrix_sdk_ffi_fn_method_room_canonical_alias(room.uniffiCloneHandle(), it) }))
        // Public directory visibility reads back as true.
        assertEquals(true, isPublic(room))
        joinById(alice, square)
        // The joined count, through the raw symbol, is 2 once alice has joined.
        assertEquals(2L, rust { lib.uniffi_matrix_sdk_ffi_fn_method_room_joined_members_count(room.uniffiCloneHandle(), it) })

        val den = runBlocking { bob.createRoom(CreateRoomParameters("Den", isEncrypted = true, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT)) }
        runBlocking { assertEquals(EncryptionState.ENCRYPTED, bob.getRoom(den)!!.roomInfo().encryptionState) }
        assertEquals(false, isPublic(bob.getRoom(den)!!))
        // An alias containing a space is refused with M_INVALID_PARAM.
        assertEquals("M_INVALID_PARAM", assertThrows(ClientException.MatrixApi::class.java) { createRoom(bob, "Bad", alias = "bad alias") }.code)
    }

    /**
     * What the stand-in sends to the listeners of the callback interface [name], read with [wire]:
     * the bindings' vtable cannot read those records yet (placeholders), so this one stands in for
     * it until [close] registers the bindings' one again.
     */
    private class RawListener<T>(private val name: String, private val wire: FfiConverterRustBuffer<T>) : AutoCloseable {
        /**
         * One entry for each onUpdate call, holding that call's lifted value; the tests flatten
         * these batches of diffs.
         */
        val received = ArrayList<T>()

        interface Free : Callback { fun callback(handle: Long) }

        interface Clone : Callback { fun callback(handle: Long): Long }

        interface OnUpdate : Callback { fun callback(handle: Long, value: RustBuffer.ByValue, out: Pointer, status: UniffiRustCallStatus) }

        /**
         * The field order fixes the struct's memory layout as free, clone, onUpdate.
         */
        @Structure.FieldOrder("free", "clone", "onUpdate")
        class VTable : Structure() {
            @JvmField var free: Free? = null
            @JvmField var clone: Clone? = null
            @JvmField var onUpdate: OnUpdate? = null
        }

        /**
         * Free does nothing and clone returns the same handle, so one listener serves every
         * handle; onUpdate only lifts the value and appends it.
         */
        private val vtable = VTable().apply {
            free = object : Free { override fun callback(handle: Long) = Unit }
            clone = object : Clone { override fun callback(handle: Long) = handle }
            onUpdate = object : OnUpdate {
                override fun callback(handle: Long, value: RustBuffer.ByValue, out: Pointer, status: UniffiRustCallStatus) {
                    received += wire.lift(value)
                }
            }
        }

        init {
            // Installs this vtable under the symbol for the lowercased interface name, so every
            // listener of that interface reaches this object until close. Keeping vtable in a
            // field keeps the struct and its callbacks reachable for JNA.
            NativeLibrary.getInstance("matrix_sdk_ffi").getFunction("uniffi_matrix_sdk_ffi_fn_init_callback_vtable_${name.lowercase()}").invokeVoid(arrayOf(vtable))
        }

        override fun close() {
            // Calls the bindings' internal register method, reached by its mangled name, on their
            // singleton, which puts their own vtable back.
            val bindings = Class.forName("org.gallarel.rustcomponents.sdk.uniffiCallbackInterface$name")
            bindings.getMethod("register\$sdk_android_release", UniffiLib::class.java).invoke(bindings.getField("INSTANCE").get(null), UniffiLib.INSTANCE)
        }
    }

    private companion object {
        /**
         * Shared by all instances, so each test's server name is new.
         */
        val counter = AtomicInteger()
    }
}
