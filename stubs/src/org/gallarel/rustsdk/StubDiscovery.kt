package org.gallarel.rustsdk

import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustcomponents.sdk.FfiConverter
import org.gallarel.rustcomponents.sdk.FfiConverterBoolean
import org.gallarel.rustcomponents.sdk.FfiConverterOptional
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalBoolean
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalSequenceTypeRoomHero
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeJoinRule
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeMembership
import org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
import org.gallarel.rustcomponents.sdk.FfiConverterSequence
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceString
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeUserProfile
import org.gallarel.rustcomponents.sdk.FfiConverterUInt
import org.gallarel.rustcomponents.sdk.FfiConverterULong
import org.gallarel.rustcomponents.sdk.JoinRule
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.PublicRoomJoinRule
import org.gallarel.rustcomponents.sdk.RoomHero
import org.gallarel.rustcomponents.sdk.RoomHistoryVisibility
import org.gallarel.rustcomponents.sdk.RustBuffer
import org.gallarel.rustcomponents.sdk.UserProfile
import org.gallarel.rustsdk.StubLogin.StubClient
import org.gallarel.rustsdk.StubLogin.Task
import org.gallarel.rustsdk.StubRooms.RoomState
import org.gallarel.rustsdk.StubRooms.RoomView
import org.gallarel.rustsdk.StubRooms.Server
import org.gallarel.rustsdk.StubRooms.server
import org.gallarel.rustsdk.StubRooms.touch
import org.gallarel.rustsdk.StubRooms.viewState

/**
 * What the app's discovery jobs ask of the stand-in homeservers, on the model of [StubRooms]:
 * - spaces: `Client.spaceService()`, the account's top-level joined spaces (joined spaces that no
 *   joined space lists as a child, by room ID) with their listeners, a space's children through
 *   `SpaceRoomList` (paginated as a homeserver's /hierarchy gives them: the children the account
 *   may see, [Server.hierarchyPageSize] a page; pagination state, rooms and space listeners; a
 *   listed room follows the model), `addChildToSpace`/`removeChildFromSpace` (for the space's
 *   creator) and the parents of a room. A space is a room created with `isSpace`; its children are
 *   [RoomState.children], set through the SDK or by a test with [Server.addChild];
 * - the public room directory: `Client.roomDirectorySearch()` and its `search(filter, batchSize,
 *   via)` over the server's public rooms ([RoomState.isPublic]; the filter matches name, alias or
 *   topic, case-insensitively; most members first), `nextPage`, `isAtLastPage`, `loadedPages` and
 *   `results` with its listener, sent the SDK's diffs (Reset, then Clear and Append);
 * - room aliases: createRoom's alias ([Server.aliases]), `resolveRoomAlias`, `joinRoomById` and
 *   `joinRoomByIdOrAlias` (a public room for any account, another one with an invite; an unknown
 *   alias or room fails as a homeserver's M_NOT_FOUND, a refused join as M_FORBIDDEN);
 * - `searchUsers`: the server's accounts whose user ID or display name holds the term;
 * - the room fields these screens read: members counts, canonical alias, topic, is space, is public.
 *
 * Some of the SDK's records and enums are placeholders in the bindings (RoomType, hence SpaceRoom and
 * SpaceListUpdate; SpaceRoomListPaginationState, RoomDescription, SearchUsersResults) or missing
 * (ResolvedRoomAlias): the stand-in writes them with [Wire]s in the SDK's own layout (the field
 * order and enum tags of matrix-sdk-ffi, with the bindings' converters for the fields), which the
 * bindings read once they hold these types. A test reads them with the same [Wire]s.
 */
object StubDiscovery {
    // ---- The SDK's types that the bindings lack, in its layout ----

    /** A type of the SDK written and read field by field; its size is what [write] writes. */
    abstract class Wire<T> : FfiConverterRustBuffer<T> {
        override fun allocationSize_I7RO_PI(value: T): Long {
            var size = 1024
            while (true) {
                try {
                    return ByteBuffer.allocate(size).also { write(value, it) }.position().toLong()
                } catch (e: BufferOverflowException) {
                    size *= 4
                }
            }
        }

        override fun lift(value: RustBuffer.ByValue): T = FfiConverterRustBuffer.DefaultImpls.lift(this, value)
        override fun lower(value: T): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)
        override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): T = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)
        override fun lowerIntoRustBuffer(value: T): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
    }

    private fun <T : Any> optional(inner: FfiConverter<T, *>): FfiConverterOptional<T> = object : FfiConverterOptional<T>(inner) {}

    private fun <T> sequence(inner: FfiConverter<T, *>): FfiConverterSequence<T> = object : FfiConverterSequence<T>(inner) {}

    private val string = FfiConverterString.INSTANCE
    private val optionalString = FfiConverterOptionalString.INSTANCE

    /** The SDK's SpaceRoom: a room of a space hierarchy as the account sees it; [isSpace] is its RoomType (Room or Space). */
    data class SpaceRoom(
        val roomId: String, val canonicalAlias: String?, val displayName: String, val rawName: String?, val topic: String?,
        val avatarUrl: String?, val isSpace: Boolean, val numJoinedMembers: ULong, val joinRule: JoinRule?, val worldReadable: Boolean?,
        val guestCanJoin: Boolean, val isDirect: Boolean?, val childrenCount: ULong, val state: Membership?, val heroes: List<RoomHero>?,
        val via: List<String>, val isDm: Boolean?,
    )

    object SpaceRoomWire : Wire<SpaceRoom>() {
        override fun read(buf: ByteBuffer) = SpaceRoom(
            string.read(buf), optionalString.read(buf), string.read(buf), optionalString.read(buf), optionalString.read(buf),
            optionalString.read(buf), buf.getInt().let { check(it in 1..2) { "room type $it" }; it == 2 }, FfiConverterULong.read(buf),
            FfiConverterOptionalTypeJoinRule.read(buf), FfiConverterOptionalBoolean.read(buf), FfiConverterBoolean.read(buf),
            FfiConverterOptionalBoolean.read(buf), FfiConverterULong.read(buf), FfiConverterOptionalTypeMembership.read(buf),
            FfiConverterOptionalSequenceTypeRoomHero.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterOptionalBoolean.read(buf),
        )

        override fun write(value: SpaceRoom, buf: ByteBuffer) {
            string.write(value.roomId, buf)
            optionalString.write(value.canonicalAlias, buf)
            string.write(value.displayName, buf)
            optionalString.write(value.rawName, buf)
            optionalString.write(value.topic, buf)
            optionalString.write(value.avatarUrl, buf)
            buf.putInt(if (value.isSpace) 2 else 1) // RoomType: Room 1, Space 2, Custom 3
            FfiConverterULong.write(value.numJoinedMembers, buf)
            FfiConverterOptionalTypeJoinRule.write(value.joinRule, buf)
            FfiConverterOptionalBoolean.write(value.worldReadable, buf)
            FfiConverterBoolean.write(value.guestCanJoin, buf)
            FfiConverterOptionalBoolean.write(value.isDirect, buf)
            FfiConverterULong.write(value.childrenCount, buf)
            FfiConverterOptionalTypeMembership.write(value.state, buf)
            FfiConverterOptionalSequenceTypeRoomHero.INSTANCE.write(value.heroes, buf)
            FfiConverterSequenceString.INSTANCE.write(value.via, buf)
            FfiConverterOptionalBoolean.write(value.isDm, buf)
        }
    }

    /** The SDK's SpaceRoomListPaginationState: Idle { endReached } (1) or Loading (2). */
    sealed class PaginationState {
        data class Idle(val endReached: Boolean) : PaginationState()
        object Loading : PaginationState()
    }

    object PaginationStateWire : Wire<PaginationState>() {
        override fun read(buf: ByteBuffer) = if (buf.getInt() == 1) PaginationState.Idle(FfiConverterBoolean.read(buf)) else PaginationState.Loading

        override fun write(value: PaginationState, buf: ByteBuffer) {
            buf.putInt(if (value is PaginationState.Idle) 1 else 2)
            if (value is PaginationState.Idle) FfiConverterBoolean.write(value.endReached, buf)
        }
    }

    /** The SDK's RoomDescription: a room of the public directory. */
    data class RoomDescription(
        val roomId: String, val name: String?, val topic: String?, val alias: String?, val avatarUrl: String?,
        val joinRule: PublicRoomJoinRule?, val isWorldReadable: Boolean, val joinedMembers: ULong,
    )

    object RoomDescriptionWire : Wire<RoomDescription>() {
        override fun read(buf: ByteBuffer) = RoomDescription(
            string.read(buf), optionalString.read(buf), optionalString.read(buf), optionalString.read(buf), optionalString.read(buf),
            if (buf.get().toInt() == 0) null else PublicRoomJoinRule.entries[buf.getInt() - 1], FfiConverterBoolean.read(buf), FfiConverterULong.read(buf),
        )

        override fun write(value: RoomDescription, buf: ByteBuffer) {
            string.write(value.roomId, buf)
            optionalString.write(value.name, buf)
            optionalString.write(value.topic, buf)
            optionalString.write(value.alias, buf)
            optionalString.write(value.avatarUrl, buf)
            if (value.joinRule == null) buf.put(0) else buf.put(1).putInt(value.joinRule.ordinal + 1)
            FfiConverterBoolean.write(value.isWorldReadable, buf)
            FfiConverterULong.write(value.joinedMembers, buf)
        }
    }

    /** The SDK's ResolvedRoomAlias. */
    data class ResolvedRoomAlias(val roomId: String, val servers: List<String>)

    object ResolvedRoomAliasWire : Wire<ResolvedRoomAlias>() {
        override fun read(buf: ByteBuffer) = ResolvedRoomAlias(string.read(buf), FfiConverterSequenceString.INSTANCE.read(buf))

        override fun write(value: ResolvedRoomAlias, buf: ByteBuffer) {
            string.write(value.roomId, buf)
            FfiConverterSequenceString.INSTANCE.write(value.servers, buf)
        }
    }

    /** The SDK's SearchUsersResults. */
    data class SearchUsersResults(val results: List<UserProfile>, val limited: Boolean)

    object SearchUsersResultsWire : Wire<SearchUsersResults>() {
        private val profiles = sequence(FfiConverterTypeUserProfile.INSTANCE)

        override fun read(buf: ByteBuffer) = SearchUsersResults(profiles.read(buf), FfiConverterBoolean.read(buf))

        override fun write(value: SearchUsersResults, buf: ByteBuffer) {
            profiles.write(value.results, buf)
            FfiConverterBoolean.write(value.limited, buf)
        }
    }

    /** The diffs of a list that the SDK sends (SpaceListUpdate, RoomDirectorySearchEntryUpdate), those the stand-in uses. */
    sealed class Diff<out T> {
        data class Append<T>(val values: List<T>) : Diff<T>()
        object Clear : Diff<Nothing>()
        data class PushBack<T>(val value: T) : Diff<T>()
        data class Set<T>(val index: Int, val value: T) : Diff<T>()
        data class Reset<T>(val values: List<T>) : Diff<T>()
    }

    class DiffWire<T>(private val item: Wire<T>) : Wire<Diff<T>>() {
        private val items = sequence(item)

        // The tags of the SDK's variants: Append 1, Clear 2, PushFront 3, PushBack 4, PopFront 5,
        // PopBack 6, Insert 7, Set 8, Remove 9, Truncate 10, Reset 11.
        override fun read(buf: ByteBuffer): Diff<T> = when (val tag = buf.getInt()) {
            1 -> Diff.Append(items.read(buf))
            2 -> Diff.Clear
            4 -> Diff.PushBack(item.read(buf))
            8 -> Diff.Set(FfiConverterUInt.read(buf).toInt(), item.read(buf))
            11 -> Diff.Reset(items.read(buf))
            else -> throw IllegalArgumentException("diff $tag")
        }

        override fun write(value: Diff<T>, buf: ByteBuffer) {
            when (value) {
                is Diff.Append -> items.write(value.values, buf.putInt(1))
                is Diff.Clear -> buf.putInt(2)
                is Diff.PushBack -> item.write(value.value, buf.putInt(4))
                is Diff.Set -> item.write(value.value, buf.putInt(8).putInt(value.index))
                is Diff.Reset -> items.write(value.values, buf.putInt(11))
            }
        }
    }

    val SpaceRooms = sequence(SpaceRoomWire)
    val OptionalSpaceRoom = optional(SpaceRoomWire)
    val SpaceUpdates = sequence(DiffWire(SpaceRoomWire))
    val DirectoryUpdates = sequence(DiffWire(RoomDescriptionWire))
    val OptionalResolvedRoomAlias = optional(ResolvedRoomAliasWire)

    // ---- Objects behind the handles, and the subscriptions that follow the model ----

    private class SpaceService(val client: StubClient)

    private class JoinedSpaces(val client: StubClient, val listener: Long) {
        var shown = listOf<SpaceRoom>()
    }

    /** A SpaceRoomList: the children of [spaceId] loaded so far, and its listeners. */
    private class SpaceList(val client: StubClient, val spaceId: String) {
        val rooms = ArrayList<SpaceRoom>()
        var loaded = 0
        var state: PaginationState = PaginationState.Idle(false)
        var space: SpaceRoom? = null
        val entryListeners = ArrayList<Long>()
        val stateListeners = ArrayList<Long>()
        val spaceListeners = ArrayList<Long>()
    }

    /** A RoomDirectorySearch: the current search, the rooms loaded so far and the results listeners. */
    private class Search(val client: StubClient) {
        var filter: String? = null
        var batchSize = 0
        var via: String? = null
        var loadedPages = 0
        var atLastPage = false
        val results = ArrayList<RoomDescription>()
        val listeners = ArrayList<Long>()
    }

    /** The subscriptions on one server that its changes reach; a SpaceRoomList is dropped with its handles. */
    private class Live {
        val joinedSpaces = ArrayList<JoinedSpaces>()
        val spaceLists: MutableSet<SpaceList> = Collections.newSetFromMap(WeakHashMap())
    }

    private val live = HashMap<Server, Live>()

    private fun live(server: Server) = live.getOrPut(server) { Live() }

    // ---- What an account sees ----

    private const val ALIAS = "#[^:\\s]+:[^:\\s]+(:\\d+)?"

    fun isAlias(s: String) = Regex(ALIAS).matches(s)

    private fun joined(room: RoomState) = room.members.count { it.value == Membership.JOINED }

    fun joinRule(room: RoomState): JoinRule = room.params.joinRuleOverride ?: if (room.isPublic) JoinRule.Public else JoinRule.Invite

    private fun worldReadable(room: RoomState) = room.params.historyVisibilityOverride == RoomHistoryVisibility.WorldReadable

    /** Whether [userId] may see [room] in a space's hierarchy: a member or invitee, or a public or world-readable room. */
    private fun canSee(room: RoomState, userId: String) =
        room.members[userId].let { it == Membership.JOINED || it == Membership.INVITED } || joinRule(room) == JoinRule.Public || worldReadable(room)

    /** [room] as a SpaceRoom for [userId]: what the account knows of it if it has a membership there, else its public summary. */
    private fun spaceRoom(room: RoomState, userId: String, via: List<String> = emptyList()): SpaceRoom {
        val membership = room.members[userId]
        val known = membership != null
        val others = room.members.filter { it.key != userId && it.value != Membership.LEFT }.keys
        return SpaceRoom(
            room.id, room.params.canonicalAlias,
            if (known) StubRooms.displayName(room, userId) else room.params.name ?: room.params.canonicalAlias ?: room.id,
            room.params.name, room.params.topic, room.params.avatar, room.params.isSpace, joined(room).toULong(), joinRule(room),
            worldReadable(room), false, room.params.isDirect.takeIf { known }, room.children.size.toULong(), membership,
            others.map { RoomHero(it, null, null, null, null) }.takeIf { known }, via, (room.params.isDirect && others.size <= 1).takeIf { known },
        )
    }

    private fun joinedSpaces(server: Server, userId: String) = server.rooms.values.filter { it.params.isSpace && it.members[userId] == Membership.JOINED }

    /** The joined spaces that no joined space lists as a child, by room ID, as the SDK sorts those without an order. */
    private fun topLevelSpaces(server: Server, userId: String): List<SpaceRoom> {
        val spaces = joinedSpaces(server, userId)
        return spaces.filter { space -> spaces.none { it !== space && space.id in it.children } }.sortedBy { it.id }.map { spaceRoom(it, userId) }
    }

    private fun parents(server: Server, userId: String, childId: String) = joinedSpaces(server, userId).filter { childId in it.children }

    /** The space's children that [userId] may see, in the order they were added. */
    private fun visibleChildren(server: Server, space: RoomState, userId: String) = space.children.mapNotNull { server.rooms[it] }.filter { canSee(it, userId) }

    private fun description(room: RoomState) = RoomDescription(
        room.id, room.params.name, room.params.topic, room.params.canonicalAlias, room.params.avatar,
        when (joinRule(room)) {
            is JoinRule.Public -> PublicRoomJoinRule.PUBLIC
            is JoinRule.Knock -> PublicRoomJoinRule.KNOCK
            is JoinRule.Restricted -> PublicRoomJoinRule.RESTRICTED
            is JoinRule.KnockRestricted -> PublicRoomJoinRule.KNOCK_RESTRICTED
            is JoinRule.Invite, is JoinRule.Private -> PublicRoomJoinRule.INVITE
            is JoinRule.Custom -> null
        },
        worldReadable(room), joined(room).toULong(),
    )

    /** The server's public rooms whose name, alias or topic holds [filter], most members first. */
    private fun directory(server: Server, filter: String?) = server.rooms.values.filter { it.isPublic }
        .filter { room -> filter.isNullOrBlank() || listOfNotNull(room.params.name, room.params.canonicalAlias, room.params.topic).any { it.contains(filter.trim(), ignoreCase = true) } }
        .sortedByDescending { joined(it) }

    // ---- Requests and listeners ----

    private fun failed(e: ClientException) = StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(e))

    private fun notFound(message: String) = ClientException.MatrixApi(ErrorKind.NotFound, "M_NOT_FOUND", message)

    private fun forbidden(message: String) = ClientException.MatrixApi(ErrorKind.Forbidden, "M_FORBIDDEN", message)

    /** A request of [client]'s account to its server: the future holds what [request] returns, or the error it throws. */
    private fun request(client: StubClient, request: Server.(String) -> Any): Long {
        val server = server(client)
        if (!server.reachable) return failed(ClientException.Generic(StubTimelines.UNREACHABLE))
        val userId = client.session?.userId ?: return failed(ClientException.Generic("The client is not logged in"))
        return try {
            StubDispatcher.future(server.request(userId))
        } catch (e: ClientException) {
            failed(e)
        }
    }

    private fun roomId(id: String): String = id.also { if (!Regex("![^:\\s]+:\\S+").matches(it)) throw ClientException.Generic("$it is not a valid room ID") }

    /** A TaskHandle that ends the subscription of [listener] (of callback interface [iface]): [remove], then the listener is dropped. */
    private fun subscription(iface: String, listener: Long, remove: () -> Unit) =
        StubDispatcher.newHandle(Task { synchronized(StubRooms) { remove() }; StubDispatcher.freeForeign(iface, listener) })

    private fun sendSpaces(iface: String, listeners: List<Long>, updates: List<Diff<SpaceRoom>>) =
        listeners.toList().forEach { StubDispatcher.callForeign(iface, it, 0, SpaceUpdates.lower(updates)) }

    private fun setState(list: SpaceList, state: PaginationState) {
        list.state = state
        list.stateListeners.toList().forEach { StubDispatcher.callForeign("spaceroomlistpaginationstatelistener", it, 0, PaginationStateWire.lower(state)) }
    }

    private fun setSpace(list: SpaceList, space: SpaceRoom?) {
        if (space == list.space) return
        list.space = space
        list.spaceListeners.toList().forEach { StubDispatcher.callForeign("spaceroomlistspacelistener", it, 0, OptionalSpaceRoom.lower(space)) }
    }

    /** Sends each subscription of [server] what changed: the top-level spaces (cleared and appended, as the SDK does), the rooms of the space lists. */
    fun refresh(server: Server) {
        val live = live[server] ?: return
        for (subscription in live.joinedSpaces.toList()) {
            val userId = subscription.client.session?.userId ?: continue
            val spaces = topLevelSpaces(server, userId)
            if (spaces == subscription.shown) continue
            subscription.shown = spaces
            sendSpaces("spaceservicejoinedspaceslistener", listOf(subscription.listener), listOf(Diff.Clear, Diff.Append(spaces)))
        }
        for (list in live.spaceLists.toList()) {
            val userId = list.client.session?.userId ?: continue
            // The listed rooms follow the model (a join changes their state); the list keeps them until reset.
            val updates = ArrayList<Diff<SpaceRoom>>()
            for (i in list.rooms.indices) {
                val now = server.rooms[list.rooms[i].roomId]?.let { spaceRoom(it, userId, list.rooms[i].via) } ?: continue
                if (now != list.rooms[i]) updates += Diff.Set(i, now).also { list.rooms[i] = now }
            }
            if (updates.isNotEmpty()) sendSpaces("spaceroomlistentrieslistener", list.entryListeners, updates)
            val space = server.rooms[list.spaceId]
            if (space != null && (list.space != null || userId in space.members)) setSpace(list, spaceRoom(space, userId))
        }
    }

    /** The next page of the space's children, as /hierarchy with max_depth 1 gives them; nothing once the end is reached. */
    private fun paginate(list: SpaceList): Long = request(list.client) { userId ->
        if (list.state != PaginationState.Idle(false)) return@request Unit
        val space = rooms[list.spaceId] ?: throw notFound("Unknown room ${list.spaceId}")
        if (!canSee(space, userId)) throw forbidden("You cannot view the space ${list.spaceId}")
        setState(list, PaginationState.Loading)
        val children = visibleChildren(this, space, userId)
        val page = children.drop(list.loaded).take(hierarchyPageSize).map { spaceRoom(it, userId, listOf(it.id.substringAfter(':'))) }
        list.loaded += page.size
        if (list.space == null) setSpace(list, spaceRoom(space, userId))
        list.rooms += page
        if (page.isNotEmpty()) sendSpaces("spaceroomlistentrieslistener", list.entryListeners, page.map { Diff.PushBack(it) })
        setState(list, PaginationState.Idle(list.loaded >= children.size))
        Unit
    }

    /** The next page of [search] (none once at the last page), appended to its results. */
    private fun Server.nextPage(search: Search) {
        if (search.atLastPage) return
        val server = search.via?.let { via -> StubLogin.resolve(via)?.let { StubRooms.server(it.name) } ?: throw ClientException.Generic("The server $via is unreachable") } ?: this
        val rooms = directory(server, search.filter)
        val page = rooms.drop(search.results.size).let { if (search.batchSize > 0) it.take(search.batchSize) else it }.map(::description)
        search.loadedPages++
        search.atLastPage = search.results.size + page.size >= rooms.size
        search.results += page
        if (page.isNotEmpty()) search.listeners.toList().forEach { StubDispatcher.callForeign("roomdirectorysearchentrieslistener", it, 0, DirectoryUpdates.lower(listOf(Diff.Append(page)))) }
    }

    /** Joins [idOrAlias] as [client]'s account: a public room, or one it is invited to; the future holds the Room. */
    private fun join(client: StubClient, idOrAlias: String): Long = request(client) { userId ->
        val roomId = when {
            isAlias(idOrAlias) -> aliases[idOrAlias] ?: throw notFound("Room alias $idOrAlias not found")
            else -> roomId(idOrAlias)
        }
        val room = rooms[roomId] ?: throw notFound("Unknown room $roomId")
        val membership = room.members[userId]
        if (membership == Membership.BANNED) throw forbidden("You are banned from the room")
        if (membership != Membership.JOINED && membership != Membership.INVITED && joinRule(room) != JoinRule.Public) {
            throw forbidden("You are not invited to this room.")
        }
        // As Room.join: the history so far counts as read, and joining is no activity of the room.
        room.members[userId] = Membership.JOINED
        room.read[userId] = room.messages.size
        touch(room, activity = false)
        StubRooms.notify(this)
        StubDispatcher.newHandle(RoomView(client, roomId))
    }

    /** Whether [userId] may change the children of [space]: its creator, who holds its power level 100. */
    private fun checkEditable(space: RoomState?, spaceId: String, userId: String): RoomState {
        if (space == null || !space.params.isSpace) throw notFound("Unknown space $spaceId")
        if (space.members[userId] != Membership.JOINED || space.members.keys.first() != userId) {
            throw forbidden("You don't have permission to post that to the room. user_level (0) < send_level (50)")
        }
        return space
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    private val unlocked: Map<String, (StubCall) -> Unit> = mapOf(
        // Spaces
        "${FN}method_client_space_service" to { call -> call.returnLong(StubDispatcher.future(StubDispatcher.newHandle(SpaceService(call.self())))) },
        "${FN}method_spaceservice_top_level_joined_spaces" to { call ->
            val client = call.self<SpaceService>().client
            call.returnLong(StubDispatcher.future(SpaceRooms.lower(topLevelSpaces(server(client), StubRooms.userId(client)))))
        },
        "${FN}method_spaceservice_subscribe_to_top_level_joined_spaces" to { call ->
            val client = call.self<SpaceService>().client
            val server = server(client)
            val subscription = JoinedSpaces(client, call.long(1)).also { it.shown = topLevelSpaces(server, StubRooms.userId(client)) }
            sendSpaces("spaceservicejoinedspaceslistener", listOf(subscription.listener), listOf(Diff.Reset(subscription.shown)))
            live(server).joinedSpaces += subscription
            call.returnLong(StubDispatcher.future(subscription("spaceservicejoinedspaceslistener", subscription.listener) { live(server).joinedSpaces -= subscription }))
        },
        "${FN}method_spaceservice_editable_spaces" to { call ->
            val client = call.self<SpaceService>().client
            val userId = StubRooms.userId(client)
            val spaces = joinedSpaces(server(client), userId).filter { it.members.keys.first() == userId }
            call.returnLong(StubDispatcher.future(SpaceRooms.lower(spaces.map { spaceRoom(it, userId) })))
        },
        "${FN}method_spaceservice_get_space_room" to { call ->
            val client = call.self<SpaceService>().client
            val roomId = call.string(1)
            call.returnLong(request(client) { userId -> OptionalSpaceRoom.lower(rooms[roomId]?.takeIf { userId in it.members }?.let { spaceRoom(it, userId) }) })
        },
        "${FN}method_spaceservice_joined_parents_of_child" to { call ->
            val client = call.self<SpaceService>().client
            val childId = call.string(1)
            call.returnLong(request(client) { userId -> SpaceRooms.lower(parents(this, userId, childId).map { spaceRoom(it, userId) }) })
        },
        "${FN}method_spaceservice_joined_parent_ids_of_child" to { call ->
            val client = call.self<SpaceService>().client
            val childId = call.string(1)
            call.returnLong(request(client) { userId -> FfiConverterSequenceString.INSTANCE.lower(parents(this, userId, childId).map { it.id }) })
        },
        "${FN}method_spaceservice_add_child_to_space" to { call ->
            val childId = call.string(1)
            val spaceId = call.string(2)
            call.returnLong(request(call.self<SpaceService>().client) { userId ->
                checkEditable(rooms[spaceId], spaceId, userId)
                addChild(spaceId, roomId(childId))
                Unit
            })
        },
        "${FN}method_spaceservice_remove_child_from_space" to { call ->
            val childId = call.string(1)
            val spaceId = call.string(2)
            call.returnLong(request(call.self<SpaceService>().client) { userId ->
                val space = checkEditable(rooms[spaceId], spaceId, userId)
                if (space.children.remove(childId)) {
                    touch(space, activity = false)
                    StubRooms.notify(this)
                }
                Unit
            })
        },
        "${FN}method_spaceservice_space_room_list" to { call ->
            val client = call.self<SpaceService>().client
            val spaceId = call.string(1)
            call.returnLong(request(client) { userId ->
                val list = SpaceList(client, roomId(spaceId))
                list.space = rooms[spaceId]?.takeIf { userId in it.members }?.let { spaceRoom(it, userId) }
                live(this).spaceLists += list
                StubDispatcher.newHandle(list)
            })
        },
        // A space's rooms
        "${FN}method_spaceroomlist_paginate" to { call -> call.returnLong(paginate(call.self())) },
        "${FN}method_spaceroomlist_reset" to { call ->
            val list = call.self<SpaceList>()
            list.rooms.clear()
            list.loaded = 0
            sendSpaces("spaceroomlistentrieslistener", list.entryListeners, listOf(Diff.Clear))
            setState(list, PaginationState.Idle(false))
            call.returnLong(StubDispatcher.future(Unit))
        },
        "${FN}method_spaceroomlist_pagination_state" to { call -> call.returnBuffer(PaginationStateWire.lower(call.self<SpaceList>().state)) },
        "${FN}method_spaceroomlist_space" to { call -> call.returnBuffer(OptionalSpaceRoom.lower(call.self<SpaceList>().space)) },
        "${FN}method_spaceroomlist_rooms" to { call -> call.returnLong(StubDispatcher.future(SpaceRooms.lower(call.self<SpaceList>().rooms))) },
        "${FN}method_spaceroomlist_subscribe_to_room_update" to { call ->
            val list = call.self<SpaceList>()
            val listener = call.long(1)
            sendSpaces("spaceroomlistentrieslistener", listOf(listener), listOf(Diff.Reset(list.rooms.toList())))
            list.entryListeners += listener
            call.returnLong(StubDispatcher.future(subscription("spaceroomlistentrieslistener", listener) { list.entryListeners -= listener }))
        },
        // The state and the space are sent when they change.
        "${FN}method_spaceroomlist_subscribe_to_pagination_state_updates" to { call ->
            val list = call.self<SpaceList>()
            val listener = call.long(1)
            list.stateListeners += listener
            call.returnLong(subscription("spaceroomlistpaginationstatelistener", listener) { list.stateListeners -= listener })
        },
        "${FN}method_spaceroomlist_subscribe_to_space_updates" to { call ->
            val list = call.self<SpaceList>()
            val listener = call.long(1)
            list.spaceListeners += listener
            call.returnLong(subscription("spaceroomlistspacelistener", listener) { list.spaceListeners -= listener })
        },
        // The public room directory
        "${FN}method_client_room_directory_search" to { call -> call.returnLong(StubDispatcher.newHandle(Search(call.self()))) },
        "${FN}method_roomdirectorysearch_search" to { call ->
            val search = call.self<Search>()
            val filter = call.optionalString(1)
            val batchSize = call.int(2)
            val via = call.optionalString(3)
            call.returnLong(request(search.client) { _ ->
                search.filter = filter
                search.batchSize = batchSize
                search.via = via
                search.loadedPages = 0
                search.atLastPage = false
                search.results.clear()
                search.listeners.toList().forEach { StubDispatcher.callForeign("roomdirectorysearchentrieslistener", it, 0, DirectoryUpdates.lower(listOf(Diff.Clear))) }
                nextPage(search)
                Unit
            })
        },
        "${FN}method_roomdirectorysearch_next_page" to { call ->
            val search = call.self<Search>()
            call.returnLong(request(search.client) { _ -> nextPage(search); Unit })
        },
        "${FN}method_roomdirectorysearch_is_at_last_page" to { call -> call.returnLong(StubDispatcher.future(call.self<Search>().atLastPage)) },
        "${FN}method_roomdirectorysearch_loaded_pages" to { call -> call.returnLong(StubDispatcher.future(call.self<Search>().loadedPages)) },
        "${FN}method_roomdirectorysearch_results" to { call ->
            val search = call.self<Search>()
            val listener = call.long(1)
            StubDispatcher.callForeign("roomdirectorysearchentrieslistener", listener, 0, DirectoryUpdates.lower(listOf(Diff.Reset(search.results.toList()))))
            search.listeners += listener
            call.returnLong(StubDispatcher.future(subscription("roomdirectorysearchentrieslistener", listener) { search.listeners -= listener }))
        },
        // Aliases and joins
        "${FN}method_client_resolve_room_alias" to { call ->
            val alias = call.string(1)
            call.returnLong(request(call.self()) { _ ->
                if (!isAlias(alias)) throw ClientException.Generic("$alias is not a valid room alias")
                val roomId = aliases[alias] ?: throw notFound("Room alias $alias not found")
                OptionalResolvedRoomAlias.lower(ResolvedRoomAlias(roomId, listOf(roomId.substringAfter(':'))))
            })
        },
        "${FN}method_client_join_room_by_id" to { call -> call.returnLong(join(call.self(), call.string(1))) },
        "${FN}method_client_join_room_by_id_or_alias" to { call ->
            val idOrAlias = call.string(1)
            StubDispatcher.free(call.buffer(2)) // the servers to join through: the model is one homeserver
            call.returnLong(join(call.self(), idOrAlias))
        },
        // The user directory: the server's accounts, by user ID
        "${FN}method_client_search_users" to { call ->
            val client = call.self<StubClient>()
            val term = call.string(1).trim()
            val limit = call.long(2).coerceIn(0, Int.MAX_VALUE.toLong()).toInt()
            call.returnLong(request(client) { _ ->
                val found = client.server.passwords.keys.map { "@$it:${client.server.name}" }.sorted()
                    .filter { it.contains(term, ignoreCase = true) || account(it).displayName?.contains(term, ignoreCase = true) == true }
                val profiles = found.take(limit).map { UserProfile(it, account(it).displayName, account(it).avatarUrl, null, null) }
                SearchUsersResultsWire.lower(SearchUsersResults(profiles, found.size > limit))
            })
        },
        // What the discovery screens read of a room
        "${FN}method_room_joined_members_count" to { call -> call.returnLong(joined(call.viewState().second).toLong()) },
        "${FN}method_room_invited_members_count" to { call -> call.returnLong(call.viewState().second.members.count { it.value == Membership.INVITED }.toLong()) },
        "${FN}method_room_active_members_count" to { call ->
            call.returnLong(call.viewState().second.members.count { it.value == Membership.JOINED || it.value == Membership.INVITED }.toLong())
        },
        "${FN}method_room_canonical_alias" to { call -> call.returnBuffer(optionalString.lower(call.viewState().second.params.canonicalAlias)) },
        "${FN}method_room_topic" to { call -> call.returnBuffer(optionalString.lower(call.viewState().second.params.topic)) },
        "${FN}method_room_is_space" to { call -> call.returnBool(call.viewState().second.params.isSpace) },
        "${FN}method_room_is_public" to { call -> call.returnBuffer(FfiConverterOptionalBoolean.lower(joinRule(call.viewState().second) == JoinRule.Public)) },
    )

    // The model's one lock, as for StubRooms' handlers.
    val handlers: Map<String, (StubCall) -> Unit> = unlocked.mapValues { (_, handler) -> { call: StubCall -> synchronized(StubRooms) { handler(call) } } }
}
