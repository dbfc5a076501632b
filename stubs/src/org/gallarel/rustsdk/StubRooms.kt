package org.gallarel.rustsdk

import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ComposerDraft
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustcomponents.sdk.FfiConverterBoolean
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeRoom
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceTypeRoomListEntriesUpdate
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeCreateRoomParameters
import org.gallarel.rustcomponents.sdk.FfiConverterTypeLatestEventValue
import org.gallarel.rustcomponents.sdk.FfiConverterTypeMembership
import org.gallarel.rustcomponents.sdk.FfiConverterTypeReceiptType
import org.gallarel.rustcomponents.sdk.FfiConverterTypeRoomInfo
import org.gallarel.rustcomponents.sdk.FfiConverterTypeRoomListEntriesDynamicFilterKind
import org.gallarel.rustcomponents.sdk.FfiConverterTypeRoomListLoadingState
import org.gallarel.rustcomponents.sdk.FfiConverterTypeRoomListLoadingStateResult
import org.gallarel.rustcomponents.sdk.LatestEventValue
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.MembershipState
import org.gallarel.rustcomponents.sdk.PushFormat
import org.gallarel.rustcomponents.sdk.PusherIdentifiers
import org.gallarel.rustcomponents.sdk.PusherKind
import org.gallarel.rustcomponents.sdk.ReceiptType
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomHero
import org.gallarel.rustcomponents.sdk.RoomInfo
import org.gallarel.rustcomponents.sdk.RoomListEntriesDynamicFilterKind as Filter
import org.gallarel.rustcomponents.sdk.RoomListEntriesUpdate
import org.gallarel.rustcomponents.sdk.RoomListLoadingState
import org.gallarel.rustcomponents.sdk.RoomListLoadingStateResult
import org.gallarel.rustcomponents.sdk.RoomMember
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.UniffiWithHandle
import org.gallarel.rustsdk.StubLogin.StubClient
import org.gallarel.rustsdk.StubLogin.StubSyncService
import org.gallarel.rustsdk.StubLogin.Task
import org.json.JSONArray
import org.json.JSONObject
import uniffi.matrix_sdk_base.EncryptionState
import uniffi.matrix_sdk_ui.RoomListFilterCategory

/**
 * The rooms of the stand-in homeservers: one model per homeserver, shared by every client of the
 * process, so what one account does (create a room, invite, join, leave, send a message) reaches
 * the room lists of the others through their listeners, as a sync would bring it. Per account it
 * keeps the room tags, the unread flag, the read position and the notification modes ([StubSecurity]).
 * Room lists are sorted by latest activity and filtered with the SDK's filter kinds. A message or
 * an invite is pushed to the HTTP pushers of the accounts it concerns ([push]).
 */
object StubRooms {
    /** An event of a room's history; edits change its [content], a redaction empties it. */
    class Message(val sender: String, var content: StubTimelines.Content, val timestamp: Long, val eventId: String, val inReplyTo: String?, val uniqueId: String = eventId) {
        var edited = false
        var redacted = false
        // Reaction key to its senders, each with the time of the reaction.
        val reactions = LinkedHashMap<String, LinkedHashMap<String, Long>>()
        // Raised by every change, so that open timelines send the item again.
        var version = 0
        // The root of the thread it replies in (its m.thread relation), null outside threads ([StubThreads]).
        var threadRoot: String? = null
        val body get() = if (redacted) "" else content.body
    }

    /** An invite: the member event by which [inviter] invited [invitee], named by its event ID (as a push names it). */
    class Invite(val eventId: String, val inviter: String, val invitee: String, val timestamp: Long)

    /** A room of [server], whose accounts give its members' display names. */
    class RoomState(val id: String, val params: CreateRoomParameters, val server: Server) {
        val members = LinkedHashMap<String, Membership>()
        val inviters = HashMap<String, String>()
        val invitedAt = HashMap<String, Long>()
        val invites = ArrayList<Invite>()
        val messages = ArrayList<Message>()
        // How many of the messages each member has read, and the type of the receipt each sent last (Room.markAsRead).
        val read = HashMap<String, Int>()
        val receiptTypes = HashMap<String, ReceiptType>()
        val pinned = ArrayList<String>()
        val typing = LinkedHashSet<String>()
        // Recency (the server's clock at the latest activity) and version (at the latest change).
        var stamp = 0L
        var version = 0L
        val isPublic get() = params.visibility == RoomVisibility.Public || params.preset == RoomPreset.PUBLIC_CHAT
        // Users' power levels changed after the room's creation ([StubRoomDetails.powerLevel] has the rest).
        val userPowerLevels = HashMap<String, Int>()
        // A space's children (its m.space.child events), in the order they were added ([StubDiscovery]).
        val children = LinkedHashSet<String>()
    }

    /**
     * An account's own data: its profile, pushers and devices; about rooms: tags, unread flags and the
     * per-room notification modes; its push rules and encryption (served by [StubSecurity]).
     */
    class Account(userId: String) {
        // The profile: as on Synapse, the display name starts as the localpart.
        var displayName: String? = userId.removePrefix("@").substringBefore(':')
        var avatarUrl: String? = null
        // The pushers by their identifiers (a pushkey and app ID), each with its kind (for HTTP: URL and format).
        val pushers = LinkedHashMap<PusherIdentifiers, PusherKind>()
        // The signed-in devices by device ID (StubDevicesServer).
        val devices = LinkedHashMap<String, StubDevicesServer.Device>()
        val favourites = HashSet<String>()
        val lowPriority = HashSet<String>()
        val markedUnread = HashSet<String>()
        val modes = HashMap<String, RoomNotificationMode>()
        // Composer drafts, by room ID and thread root.
        val drafts = HashMap<Pair<String, String?>, ComposerDraft>()
        // Whether it has a cross-signing identity (its devices carry their verified flag).
        var crossSigning = false
        // Push rules: the default mode of rooms by (encrypted, one-to-one), all messages as the
        // server's default rules have it until changed; the rules for mentions of the user and invites.
        val defaultModes = HashMap<Pair<Boolean, Boolean>, RoomNotificationMode>()
        var userMentionEnabled = true
        var inviteForMeEnabled = true
        // Encryption: each device's ed25519 key; the recovery key (null while recovery is off), its
        // passphrase, and the devices that hold the secrets (for which recovery is enabled).
        val deviceKeys = HashMap<String, String>()
        var recoveryKey: String? = null
        var recoveryPassphrase: String? = null
        val recoveredDevices = HashSet<String>()

        fun defaultMode(isEncrypted: Boolean, isOneToOne: Boolean) = defaultModes[isEncrypted to isOneToOne] ?: RoomNotificationMode.ALL_MESSAGES
    }

    class Server {
        val rooms = LinkedHashMap<String, RoomState>()
        val accounts = HashMap<String, Account>()
        val lists = ArrayList<EntriesList>()
        val loadingStates = ArrayList<LoadingState>()
        var clock = 0L
        // Set false by a test: requests fail as with no connection, and messages stay as failed local echoes.
        var reachable = true
        val echoes = ArrayList<StubTimelines.LocalEcho>()
        val timelineListeners = ArrayList<StubTimelines.Listener>()
        val paginationListeners = ArrayList<StubTimelines.PaginationListener>()
        val typingListeners = ArrayList<StubTimelines.TypingListener>()
        var nextEvent = 0L
        // The account management URL (as a server with OAuth account management gives), null for none.
        var accountUrl: String? = null
        // Uploaded media by mxc:// URL, and the clients' own-profile listeners.
        val media = HashMap<String, ByteArray>()
        val profileListeners = ArrayList<StubProfile.Listener>()
        // The clients' session verification controllers and verification-state listeners.
        val verifiers = ArrayList<StubVerification.Verifier>()
        val verificationStateListeners = ArrayList<StubVerification.StateListener>()
        val recoveryListeners = ArrayList<StubSecurity.RecoveryListener>()
        // Room aliases (#localpart:server) to room IDs, and how many children a space's /hierarchy gives per page ([StubDiscovery]).
        val aliases = HashMap<String, String>()
        var hierarchyPageSize = 50

        /** Lists [childId] as a child of the space [spaceId] (its m.space.child event), as SpaceService.addChildToSpace does. */
        fun addChild(spaceId: String, childId: String) = synchronized(StubRooms) {
            val space = rooms.getValue(spaceId)
            space.children += childId
            with(StubRooms) { touch(space, activity = false) }
            StubRooms.notify(this)
        }

        fun account(userId: String) = accounts.getOrPut(userId) { Account(userId) }

        /** The rooms that [userId] has a membership in, latest activity first. */
        fun roomsOf(userId: String) = rooms.values.filter { userId in it.members }.sortedByDescending { it.stamp }
    }

    private val servers = HashMap<String, Server>()

    /** The model of the stand-in homeserver [name], e.g. for a test to make it unreachable. */
    @JvmStatic
    fun server(name: String): Server = synchronized(this) { servers.getOrPut(name) { Server() } }

    fun server(client: StubClient) = servers.getOrPut(client.server.name) { Server() }

    fun userId(client: StubClient) = checkNotNull(client.session) { "The client is not logged in" }.userId

    /** A new event ID on the homeserver [serverName]. */
    fun Server.newEventId(serverName: String) = "\$${System.currentTimeMillis().toString(36)}${(++nextEvent).toString(36)}:$serverName"

    /** Marks [room] changed; [activity] also moves it up the room lists. */
    fun Server.touch(room: RoomState, activity: Boolean = true) {
        room.version = ++clock
        if (activity) room.stamp = room.version
    }

    // ---- Objects behind the handles ----

    class RoomView(val client: StubClient, val roomId: String)

    private class RoomListService(val client: StubClient)

    private class RoomList(val client: StubClient)

    /** One entries subscription: its listener, filter and pages, and what the listener was last sent. */
    class EntriesList(val client: StubClient, val listener: Long, val pageSize: Int) {
        var filter: Filter? = null
        var pages = 1
        var shown = listOf<String>()
        var versions = mapOf<String, Long>()
        lateinit var task: Task
    }

    class LoadingState(val client: StubClient, val listener: Long) {
        var count = 0
    }

    private class EntriesResult(val list: EntriesList)

    // ---- What a client sees ----

    /** The room's name, else its other members' display names (the localpart for one without), as the SDK computes it. */
    fun displayName(room: RoomState, userId: String): String =
        room.params.name ?: room.members.filter { it.key != userId && it.value != Membership.LEFT }.keys
            .joinToString(", ") { room.server.account(it).displayName ?: it.removePrefix("@").substringBefore(':') }.ifEmpty { "Empty Room" }

    private fun unread(room: RoomState, userId: String): List<Message> =
        if (room.members[userId] != Membership.JOINED) emptyList()
        else room.messages.drop(room.read[userId] ?: 0).filter { it.sender != userId }

    private fun roomInfo(server: Server, room: RoomState, userId: String): RoomInfo {
        val account = server.account(userId)
        val membership = room.members.getValue(userId)
        val others = room.members.filter { it.key != userId && it.value != Membership.LEFT }.keys
        val unread = unread(room, userId)
        // The push rules: the room's own mode, else the default for its kind (one-to-one: two joined members).
        val mentions = if (account.userMentionEnabled) unread.count { it.body.contains(userId) } else 0
        val mode = account.modes[room.id]
        val oneToOne = room.members.count { it.value == Membership.JOINED } == 2
        val notifications = when (mode ?: account.defaultMode(room.params.isEncrypted, oneToOne)) {
            RoomNotificationMode.MUTE -> 0
            RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY -> mentions
            else -> unread.size
        }
        return RoomInfo(
            room.id,
            if (room.params.isEncrypted) EncryptionState.ENCRYPTED else EncryptionState.NOT_ENCRYPTED,
            displayName(room, userId),
            room.params.name,
            room.params.topic,
            room.params.avatar,
            room.params.isDirect,
            room.params.isDirect && others.size <= 1,
            room.params.isSpace,
            room.params.canonicalAlias,
            membership,
            room.inviters[userId]?.takeIf { membership == Membership.INVITED }?.let { RoomMember(it, null, null, MembershipState.Join) },
            others.map { RoomHero(it, null, null, null, null) },
            room.members.count { it.value == Membership.JOINED }.toULong(),
            room.id in account.favourites,
            room.id in account.lowPriority,
            room.id in account.markedUnread,
            false,
            mode,
            unread.size.toULong(),
            notifications.toULong(),
            mentions.toULong(),
            room.pinned.toList(),
        )
    }

    private fun latestEvent(room: RoomState, userId: String): LatestEventValue {
        if (room.members[userId] == Membership.INVITED) return LatestEventValue.RemoteInvite(room.invitedAt.getValue(userId).toULong())
        val last = room.messages.lastOrNull() ?: return LatestEventValue.None
        val content = StubTimelines.content(last.content, last.edited, last.redacted, null)
        return LatestEventValue.Remote(last.timestamp.toULong(), last.sender, last.sender == userId, StubThreads.profile(room.server, last.sender), content)
    }

    private fun matches(filter: Filter, server: Server, room: RoomState, userId: String): Boolean {
        val membership = room.members.getValue(userId)
        val account = server.account(userId)
        return when (filter) {
            is Filter.All -> filter.filters.all { matches(it, server, room, userId) }
            is Filter.Any -> filter.filters.any { matches(it, server, room, userId) }
            is Filter.Identifiers -> room.id in filter.identifiers
            is Filter.NonSpace -> !room.params.isSpace
            is Filter.Space -> room.params.isSpace
            is Filter.NonLeft -> membership != Membership.LEFT
            is Filter.Joined -> membership == Membership.JOINED
            is Filter.Invite -> membership == Membership.INVITED
            // Rooms with notifications to read, or marked unread.
            is Filter.ReadReceipts ->
                room.id in account.markedUnread || roomInfo(server, room, userId).numUnreadNotifications > 0u
            is Filter.Favourite -> room.id in account.favourites
            is Filter.NonFavorite -> room.id !in account.favourites
            is Filter.LowPriority -> room.id in account.lowPriority
            is Filter.NonLowPriority -> room.id !in account.lowPriority
            is Filter.Category -> (filter.expect == RoomListFilterCategory.PEOPLE) == room.params.isDirect
            is Filter.None -> false
            is Filter.NormalizedMatchRoomName -> normalized(displayName(room, userId)).contains(normalized(filter.pattern))
            is Filter.FuzzyMatchRoomName -> fuzzyMatch(normalized(displayName(room, userId)), normalized(filter.pattern))
            // No room of the model is ever upgraded, so there are no versions to fold.
            is Filter.DeduplicateVersions -> true
        }
    }

    private fun normalized(s: String) =
        java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase().trim()

    /** The pattern's words each appear in the name as a subsequence of its characters. */
    private fun fuzzyMatch(name: String, pattern: String) = pattern.split(' ').filter { it.isNotEmpty() }.all { word ->
        var at = 0
        word.all { c -> name.indexOf(c, at).also { at = it + 1 } >= 0 }
    }

    private fun roomObject(client: StubClient, roomId: String) = Room(UniffiWithHandle, StubDispatcher.newHandle(RoomView(client, roomId)))

    /** Sends [list]'s listener the changes since what it was last sent, or a Reset with [reset]. */
    private fun refresh(server: Server, list: EntriesList, reset: Boolean = false) {
        val filter = list.filter ?: return
        val userId = list.client.session?.userId ?: return
        val wanted = server.roomsOf(userId).filter { matches(filter, server, it, userId) }.take(list.pageSize * list.pages)
        val updates = ArrayList<RoomListEntriesUpdate>()
        if (reset) {
            updates += RoomListEntriesUpdate.Reset(wanted.map { roomObject(list.client, it.id) })
        } else {
            val current = list.shown.toMutableList()
            for (i in current.indices.reversed()) {
                if (wanted.none { it.id == current[i] }) {
                    current.removeAt(i)
                    updates += RoomListEntriesUpdate.Remove(i.toUInt())
                }
            }
            wanted.forEachIndexed { i, room ->
                val at = current.indexOf(room.id)
                if (at == i) {
                    if (list.versions[room.id] != room.version) updates += RoomListEntriesUpdate.Set(i.toUInt(), roomObject(list.client, room.id))
                } else {
                    if (at >= 0) {
                        current.removeAt(at)
                        updates += RoomListEntriesUpdate.Remove(at.toUInt())
                    }
                    current.add(i, room.id)
                    updates += RoomListEntriesUpdate.Insert(i.toUInt(), roomObject(list.client, room.id))
                }
            }
        }
        list.shown = wanted.map { it.id }
        list.versions = wanted.associate { it.id to it.version }
        if (updates.isNotEmpty()) {
            StubDispatcher.callForeign("roomlistentrieslistener", list.listener, 0, FfiConverterSequenceTypeRoomListEntriesUpdate.INSTANCE.lower(updates))
        }
    }

    /** Brings every room list and loading state of [server] up to date with the model. */
    fun notify(server: Server) {
        server.lists.toList().forEach { refresh(server, it) }
        for (state in server.loadingStates.toList()) {
            val count = state.client.session?.let { server.roomsOf(it.userId).size } ?: continue
            if (count != state.count) {
                state.count = count
                StubDispatcher.callForeign("roomlistloadingstatelistener", state.listener, 0, FfiConverterTypeRoomListLoadingState.lower(RoomListLoadingState.Loaded(count.toUInt())))
            }
        }
        StubTimelines.refresh(server)
        StubDiscovery.refresh(server)
        StubThreads.refresh(server)
        StubWidgets.refresh(server)
    }

    // ---- Changes to the model ----

    fun clientError(message: String, kind: ErrorKind = ErrorKind.Forbidden, code: String = "M_FORBIDDEN") =
        StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(ClientException.MatrixApi(kind, code, message)))

    private fun invalidUserId(userId: String) = if (Regex("@[^:@\\s]+:[^:\\s]+").matches(userId)) null else "$userId is not a valid user ID"

    private fun invite(server: Server, room: RoomState, inviter: String, invitee: String): String? {
        invalidUserId(invitee)?.let { return it }
        if (room.members[inviter] != Membership.JOINED) return "You are not in this room"
        if (room.members[invitee] == Membership.JOINED) return "$invitee is already in the room"
        if (room.members[invitee] == Membership.BANNED) return "$invitee is banned from the room"
        room.members[invitee] = Membership.INVITED
        room.inviters[invitee] = inviter
        room.invitedAt[invitee] = System.currentTimeMillis()
        // Its event ID in the form of StubTimelines' message events, from the server's one counter;
        // the push to the invitee names it.
        val eventId = server.newEventId(room.id.substringAfter(':'))
        room.invites += Invite(eventId, inviter, invitee, room.invitedAt.getValue(invitee))
        server.touch(room)
        server.push(room, eventId, listOf(invitee))
        return null
    }

    // ---- Pushes ----

    /**
     * Pushes the event [eventId] of [room] to the HTTP pushers of each of [recipients] that has not
     * muted the room, as a homeserver does for pushers of format `event_id_only`: the event and
     * room IDs, the recipient's unread count for the room, the device; no content nor sender.
     * Posted from a daemon thread, so the model never waits; a failed push is dropped (a
     * homeserver's retries are not modelled).
     */
    fun Server.push(room: RoomState, eventId: String, recipients: Collection<String>) {
        val requests = recipients.filter { account(it).modes[room.id] != RoomNotificationMode.MUTE }.flatMap { userId ->
            account(userId).pushers.mapNotNull { (identifiers, kind) ->
                val http = (kind as? PusherKind.Http)?.data ?: return@mapNotNull null
                val format = if (http.format == PushFormat.EVENT_ID_ONLY) "event_id_only" else null
                val device = JSONObject().put("app_id", identifiers.appId).put("pushkey", identifiers.pushkey).put("pushkey_ts", 0)
                    .put("data", JSONObject().putOpt("format", format))
                val notification = JSONObject().put("event_id", eventId).put("room_id", room.id)
                    .put("counts", JSONObject().put("unread", unread(room, userId).size)).put("prio", "high").put("devices", JSONArray().put(device))
                http.url to JSONObject().put("notification", notification).toString()
            }
        }
        if (requests.isEmpty()) return
        Thread {
            for ((url, body) in requests) runCatching { httpPost(url, body) }
        }.apply { isDaemon = true; start() }
    }

    private fun httpPost(url: String, body: String) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            connection.responseCode
        } finally {
            connection.disconnect()
        }
    }

    private fun createRoom(client: StubClient, params: CreateRoomParameters): Long {
        val server = server(client)
        val userId = userId(client)
        params.invite.orEmpty().firstNotNullOfOrNull { invalidUserId(it) }?.let { return clientError(it, ErrorKind.InvalidParam, "M_INVALID_PARAM") }
        // canonicalAlias is the alias's localpart (the SDK sends it as room_alias_name); the room keeps the alias in full.
        val alias = params.canonicalAlias?.let { "#$it:${client.server.name}" }
        if (alias != null && !StubDiscovery.isAlias(alias)) return clientError("Invalid characters in room alias", ErrorKind.InvalidParam, "M_INVALID_PARAM")
        if (alias != null && alias in server.aliases) return clientError("Room alias already taken", ErrorKind.RoomInUse, "M_ROOM_IN_USE")
        val room = RoomState("!${UUID.randomUUID().toString().replace("-", "").take(18)}:${client.server.name}", params.copy(canonicalAlias = alias), server)
        server.rooms[room.id] = room
        alias?.let { server.aliases[it] = room.id }
        room.members[userId] = Membership.JOINED
        server.touch(room)
        for (invitee in params.invite.orEmpty()) {
            invite(server, room, userId, invitee)?.let { return clientError(it) }
        }
        notify(server)
        return StubDispatcher.future(FfiConverterString.INSTANCE.lower(room.id))
    }

    /** Runs [change] on the room of [view] as its user, then updates every list; [change] returns an error or null. */
    fun roomChange(view: RoomView, change: Server.(RoomState, String) -> String?): Long {
        val server = server(view.client)
        if (!server.reachable) return StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(ClientException.Generic(StubTimelines.UNREACHABLE)))
        val room = server.rooms[view.roomId] ?: return clientError("Unknown room ${view.roomId}", ErrorKind.NotFound, "M_NOT_FOUND")
        server.change(room, userId(view.client))?.let { return clientError(it) }
        notify(server)
        return StubDispatcher.future(Unit)
    }

    private fun accountChange(view: RoomView, change: Account.(String) -> Unit): Long = roomChange(view) { room, userId ->
        account(userId).change(room.id)
        touch(room, activity = false)
        null
    }

    fun StubCall.view(): RoomView = self()

    fun StubCall.viewState(): Pair<Server, RoomState> = view().let { server(it.client) to server(it.client).rooms.getValue(it.roomId) }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    private val unlocked: Map<String, (StubCall) -> Unit> = mapOf(
        // The room list service and its lists
        "${FN}method_syncservice_room_list_service" to { call ->
            call.returnLong(StubDispatcher.newHandle(RoomListService(call.self<StubSyncService>().client)))
        },
        "${FN}method_roomlistservice_sync_indicator" to { call ->
            val listener = call.long(3)
            call.returnLong(StubDispatcher.newHandle(Task { StubDispatcher.freeForeign("roomlistservicesyncindicatorlistener", listener) }))
        },
        "${FN}method_roomlistservice_all_rooms" to { call ->
            call.returnLong(StubDispatcher.future(StubDispatcher.newHandle(RoomList(call.self<RoomListService>().client))))
        },
        "${FN}method_roomlist_loading_state" to { call ->
            val client = call.self<RoomList>().client
            val server = server(client)
            val state = LoadingState(client, call.long(1)).also { it.count = server.roomsOf(userId(client)).size }
            server.loadingStates += state
            val task = Task {
                server.loadingStates -= state
                StubDispatcher.freeForeign("roomlistloadingstatelistener", state.listener)
            }
            val result = RoomListLoadingStateResult(RoomListLoadingState.Loaded(state.count.toUInt()), StubLogin.taskHandle(task))
            call.returnBuffer(FfiConverterTypeRoomListLoadingStateResult.lower(result))
        },
        "${FN}method_roomlist_entries_with_dynamic_adapters" to { call ->
            val client = call.self<RoomList>().client
            val server = server(client)
            // No entry is sent before the first filter is set.
            val list = EntriesList(client, call.long(2), call.int(1))
            list.task = Task {
                server.lists -= list
                StubDispatcher.freeForeign("roomlistentrieslistener", list.listener)
            }
            server.lists += list
            call.returnLong(StubDispatcher.newHandle(EntriesResult(list)))
        },
        "${FN}method_roomlistentrieswithdynamicadaptersresult_controller" to { call -> call.returnLong(StubDispatcher.newHandle(call.self<EntriesResult>().list)) },
        "${FN}method_roomlistentrieswithdynamicadaptersresult_entries_stream" to { call -> call.returnLong(StubDispatcher.newHandle(call.self<EntriesResult>().list.task)) },
        "${FN}method_roomlistdynamicentriescontroller_set_filter" to { call ->
            val list = call.self<EntriesList>()
            list.filter = FfiConverterTypeRoomListEntriesDynamicFilterKind.INSTANCE.lift(call.buffer(1))
            list.pages = 1
            refresh(server(list.client), list, reset = true)
            call.returnBool(true)
        },
        "${FN}method_roomlistdynamicentriescontroller_add_one_page" to { call ->
            val list = call.self<EntriesList>()
            list.pages++
            refresh(server(list.client), list)
        },
        "${FN}method_roomlistdynamicentriescontroller_reset_to_one_page" to { call ->
            val list = call.self<EntriesList>()
            list.pages = 1
            refresh(server(list.client), list)
        },
        // Rooms of a client
        "${FN}method_client_create_room" to { call ->
            call.returnLong(createRoom(call.self(), FfiConverterTypeCreateRoomParameters.lift(call.buffer(1))))
        },
        "${FN}method_client_get_room" to { call ->
            val client = call.self<StubClient>()
            val roomId = call.string(1)
            val known = server(client).rooms[roomId]?.takeIf { userId(client) in it.members }
            call.returnBuffer(FfiConverterOptionalTypeRoom.lower(known?.let { roomObject(client, it.id) }))
        },
        "${FN}method_client_get_dm_room" to { call ->
            val client = call.self<StubClient>()
            val other = call.string(1)
            val userId = userId(client)
            val dm = server(client).roomsOf(userId).firstOrNull { room ->
                room.params.isDirect && room.members[userId] == Membership.JOINED &&
                    room.members[other].let { it == Membership.JOINED || it == Membership.INVITED }
            }
            call.returnBuffer(FfiConverterOptionalTypeRoom.lower(dm?.let { roomObject(client, it.id) }))
        },
        // A room as its client sees it
        "${FN}method_room_id" to { call -> call.returnString(call.view().roomId) },
        "${FN}method_room_display_name" to { call ->
            val (_, room) = call.viewState()
            call.returnBuffer(FfiConverterOptionalString.INSTANCE.lower(displayName(room, userId(call.view().client))))
        },
        "${FN}method_room_membership" to { call ->
            val (_, room) = call.viewState()
            call.returnBuffer(FfiConverterTypeMembership.lower(room.members.getValue(userId(call.view().client))))
        },
        "${FN}method_room_room_info" to { call ->
            val (server, room) = call.viewState()
            call.returnLong(StubDispatcher.future(FfiConverterTypeRoomInfo.lower(roomInfo(server, room, userId(call.view().client)))))
        },
        "${FN}method_room_latest_event" to { call ->
            val (_, room) = call.viewState()
            call.returnLong(StubDispatcher.future(FfiConverterTypeLatestEventValue.lower(latestEvent(room, userId(call.view().client)))))
        },
        "${FN}method_room_join" to { call ->
            call.returnLong(roomChange(call.view()) { room, userId ->
                if (room.members[userId] == Membership.BANNED) return@roomChange "You are banned from the room"
                if (room.members[userId] != Membership.INVITED && room.members[userId] != Membership.JOINED && !room.isPublic) {
                    return@roomChange "You are not invited to this room."
                }
                room.members[userId] = Membership.JOINED
                room.read[userId] = room.messages.size
                // Joining is no activity of the room: it keeps its place in the lists.
                touch(room, activity = false)
                null
            })
        },
        "${FN}method_room_leave" to { call ->
            call.returnLong(roomChange(call.view()) { room, userId ->
                if (room.members[userId] != Membership.JOINED && room.members[userId] != Membership.INVITED) return@roomChange "You are not in this room"
                room.members[userId] = Membership.LEFT
                touch(room, activity = false)
                null
            })
        },
        "${FN}method_room_invite_user_by_id" to { call ->
            val invitee = call.string(1)
            call.returnLong(roomChange(call.view()) { room, userId -> invite(this, room, userId, invitee) })
        },
        "${FN}method_room_set_is_favourite" to { call ->
            val favourite = FfiConverterBoolean.lift(call.byte(1))
            StubDispatcher.free(call.buffer(2)) // the tag order: the model keeps no order among favourites
            call.returnLong(accountChange(call.view()) { roomId ->
                // As on the SDK, the favourite and low-priority tags exclude each other.
                if (favourite) favourites += roomId.also { lowPriority -= it } else favourites -= roomId
            })
        },
        "${FN}method_room_set_is_low_priority" to { call ->
            val low = FfiConverterBoolean.lift(call.byte(1))
            StubDispatcher.free(call.buffer(2)) // the tag order
            call.returnLong(accountChange(call.view()) { roomId ->
                if (low) lowPriority += roomId.also { favourites -= it } else lowPriority -= roomId
            })
        },
        "${FN}method_room_set_unread_flag" to { call ->
            val unread = FfiConverterBoolean.lift(call.byte(1))
            call.returnLong(accountChange(call.view()) { roomId -> if (unread) markedUnread += roomId else markedUnread -= roomId })
        },
        "${FN}method_room_mark_as_read" to { call ->
            val type = FfiConverterTypeReceiptType.lift(call.buffer(1))
            call.returnLong(roomChange(call.view()) { room, userId ->
                room.receiptTypes[userId] = type
                // A read receipt, public or private, moves the read position; the fully-read marker does not.
                if (type != ReceiptType.FULLY_READ) room.read[userId] = room.messages.size
                touch(room, activity = false)
                null
            })
        },
    )

    // One lock for the model of every server: a change and the updates it sends are one step.
    val handlers: Map<String, (StubCall) -> Unit> = (unlocked + StubTimelines.handlers + StubProfile.handlers + StubVerification.handlers + StubSecurity.handlers).mapValues { (_, handler) -> { call: StubCall -> synchronized(this) { handler(call) } } }
}
