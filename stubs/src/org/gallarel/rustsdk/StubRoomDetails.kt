package org.gallarel.rustsdk

import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.MembershipState
import org.gallarel.rustcomponents.sdk.RoomMember
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustsdk.StubRooms.RoomState
import org.gallarel.rustsdk.StubRooms.Server
import org.gallarel.rustsdk.StubRooms.roomChange
import org.gallarel.rustsdk.StubRooms.touch
import org.gallarel.rustsdk.StubRooms.view
import org.gallarel.rustsdk.StubRooms.viewState

/**
 * What the room details, members and room settings ask of the stand-in homeservers, on the model
 * of [StubRooms]: a room's name and topic (`Room.setName`/`setTopic`, which every client's room
 * lists and room info then show), its `matrix.to` link (`Room.matrixToPermalink`), the members'
 * records (display name and membership, for `Room.members`) and a member removed or banned
 * (`Room.kickUser`/`banUser`).
 *
 * Power levels are Synapse's for a new room: the creator (the room's first member) 100, in a
 * trusted private chat the invitees given at creation 100 too, anyone else 0; the levels given in
 * createRoom's `powerLevelContentOverride` are set over these (its users' entries over the
 * defaults), and a test changes a user's level later with [setPowerLevel], as an admin would. A
 * change of name or topic needs the `m.room.name`/`m.room.topic` level (else the state default,
 * 50), a kick the kick level (50) and a ban the ban level (50), each above the target's level;
 * otherwise the homeserver refuses with M_FORBIDDEN and Synapse's message.
 */
object StubRoomDetails {
    // Synapse's defaults for a new room's m.room.power_levels.
    private const val DEFAULT_LEVEL = 50
    private const val CREATOR_LEVEL = 100

    /** The power level of [userId] in [room]. */
    @JvmStatic
    fun powerLevel(room: RoomState, userId: String): Int {
        room.userPowerLevels[userId]?.let { return it }
        val override = room.params.powerLevelContentOverride
        override?.users?.get(userId)?.let { return it }
        val founders = listOfNotNull(room.members.keys.firstOrNull()) +
            (if (room.params.preset == RoomPreset.TRUSTED_PRIVATE_CHAT) room.params.invite.orEmpty() else emptyList())
        return if (userId in founders) CREATOR_LEVEL else override?.usersDefault ?: 0
    }

    /** The level a state event of [type] needs in [room]. */
    private fun stateLevel(room: RoomState, type: String): Int =
        room.params.powerLevelContentOverride?.let { it.events[type] ?: it.stateDefault } ?: DEFAULT_LEVEL

    private fun kickLevel(room: RoomState) = room.params.powerLevelContentOverride?.kick ?: DEFAULT_LEVEL

    private fun banLevel(room: RoomState) = room.params.powerLevelContentOverride?.ban ?: DEFAULT_LEVEL

    /**
     * Sets [userId]'s power level in the room [roomId] of the stand-in homeserver [serverName], as an
     * admin's change of the room's power levels would; every client's room lists hear of it.
     */
    @JvmStatic
    fun setPowerLevel(serverName: String, roomId: String, userId: String, level: Int) = synchronized(StubRooms) {
        val server = StubRooms.server(serverName)
        val room = server.rooms.getValue(roomId)
        room.userPowerLevels[userId] = level
        server.touch(room, activity = false)
        StubRooms.notify(server)
    }

    /** A member of a room as the SDK's RoomMember: the account's display name and avatar, and the membership. */
    @JvmStatic
    fun member(server: Server, userId: String, membership: Membership): RoomMember {
        val account = server.account(userId)
        val state = when (membership) {
            Membership.JOINED -> MembershipState.Join
            Membership.INVITED -> MembershipState.Invite
            Membership.BANNED -> MembershipState.Ban
            Membership.KNOCKED -> MembershipState.Knock
            Membership.LEFT -> MembershipState.Leave
        }
        return RoomMember(userId, account.displayName, account.avatarUrl, state)
    }

    /** A state change of the room by [userId]: refused unless joined with the level [type] needs. */
    private fun stateChange(room: RoomState, userId: String, type: String): String? = when {
        room.members[userId] != Membership.JOINED -> "You are not in this room"
        powerLevel(room, userId) < stateLevel(room, type) -> "You don't have permission to post that to the room. user_level (${powerLevel(room, userId)}) < send_level (${stateLevel(room, type)})"
        else -> null
    }

    /**
     * The room's `matrix.to` link as the SDK makes it: its canonical alias (with `#` encoded), else
     * its ID with the servers to join it through: the server of the most powerful member (from 50
     * up), then those with the most joined members, three at most.
     */
    private fun permalink(room: RoomState): String {
        room.params.canonicalAlias?.let { return "https://matrix.to/#/${it.replace("#", "%23")}" }
        val joined = room.members.filterValues { it == Membership.JOINED }.keys
        val servers = LinkedHashSet<String>()
        joined.maxByOrNull { powerLevel(room, it) }?.takeIf { powerLevel(room, it) >= DEFAULT_LEVEL }?.let { servers += it.substringAfter(':') }
        servers += joined.groupingBy { it.substringAfter(':') }.eachCount().entries.sortedByDescending { it.value }.map { it.key }
        return "https://matrix.to/#/${room.id}" + servers.take(3).mapIndexed { i, server -> (if (i == 0) "?via=" else "&via=") + server }.joinToString("")
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    private val unlocked: Map<String, (StubCall) -> Unit> = mapOf(
        "${FN}method_room_set_name" to { call ->
            val name = call.string(1)
            call.returnLong(roomChange(call.view()) { room, userId ->
                stateChange(room, userId, "m.room.name")?.let { return@roomChange it }
                // As the spec has it, an empty name is no name.
                room.params.name = name.ifEmpty { null }
                touch(room, activity = false)
                null
            })
        },
        "${FN}method_room_set_topic" to { call ->
            val topic = call.string(1)
            call.returnLong(roomChange(call.view()) { room, userId ->
                stateChange(room, userId, "m.room.topic")?.let { return@roomChange it }
                room.params.topic = topic.ifEmpty { null }
                touch(room, activity = false)
                null
            })
        },
        "${FN}method_room_matrix_to_permalink" to { call ->
            val (_, room) = call.viewState()
            call.returnLong(StubDispatcher.future(FfiConverterString.INSTANCE.lower(permalink(room))))
        },
        // A kick: the member leaves (an invite is withdrawn); a banned one is unbanned, with the ban level.
        "${FN}method_room_kick_user" to { call ->
            val target = call.string(1)
            call.optionalString(2) // the reason: the model keeps no member event content
            call.returnLong(roomChange(call.view()) { room, userId ->
                val level = powerLevel(room, userId)
                when {
                    room.members[userId] != Membership.JOINED -> "You are not in this room"
                    room.members[target] == Membership.BANNED && level < banLevel(room) -> "You cannot unban user $target."
                    room.members[target] != Membership.BANNED && (level < kickLevel(room) || level <= powerLevel(room, target)) -> "You cannot kick user $target."
                    room.members[target] == null || room.members[target] == Membership.LEFT -> null
                    else -> {
                        room.members[target] = Membership.LEFT
                        touch(room, activity = false)
                        null
                    }
                }
            })
        },
        "${FN}method_room_ban_user" to { call ->
            val target = call.string(1)
            call.optionalString(2) // the reason
            call.returnLong(roomChange(call.view()) { room, userId ->
                val level = powerLevel(room, userId)
                when {
                    room.members[userId] != Membership.JOINED -> "You are not in this room"
                    level < banLevel(room) || level <= powerLevel(room, target) -> "You don't have permission to ban"
                    else -> {
                        room.members[target] = Membership.BANNED
                        touch(room, activity = false)
                        null
                    }
                }
            })
        },
    )

    // Under the model's one lock, as StubRooms' handlers.
    val handlers: Map<String, (StubCall) -> Unit> = unlocked.mapValues { (_, handler) -> { call: StubCall -> synchronized(StubRooms) { handler(call) } } }
}
