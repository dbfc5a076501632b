package org.gallarel.rustsdk

import org.gallarel.rustcomponents.sdk.AssetType
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeAssetType
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalUByte
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.LastLocation
import org.gallarel.rustcomponents.sdk.LiveLocationShare
import org.gallarel.rustcomponents.sdk.LocationContent
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.MessageContent
import org.gallarel.rustcomponents.sdk.MessageType
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustsdk.StubRooms.Message
import org.gallarel.rustsdk.StubRooms.RoomState
import org.gallarel.rustsdk.StubRooms.RoomView
import org.gallarel.rustsdk.StubRooms.server
import org.gallarel.rustsdk.StubRooms.touch
import org.gallarel.rustsdk.StubRooms.userId
import org.gallarel.rustsdk.StubRooms.view
import org.gallarel.rustsdk.StubTimelines.Content
import org.gallarel.rustsdk.StubTimelines.Timeline

/**
 * Locations in the rooms of [StubRooms]. `Timeline.sendLocation` posts a location message (its
 * body, geo URI, description, zoom level 0 to 20, asset type, optional reply) that every client's
 * timeline shows as a Location item. Live location: `Room.startLiveLocationShare(durationMillis)`
 * posts the account's beacon info (shown as a LiveLocation item; a new one supersedes the last),
 * live until its duration has passed or `stopLiveLocationShare` ends it; `sendLiveLocation(geoUri)`
 * sends a beacon for the live share, no item of its own, kept as the share's last location; with no
 * share, or one no longer live, it fails, as stopping with no share does. A test reads the shares
 * as the SDK's records with [liveShares].
 */
object StubLocations {
    /** A location message's content. */
    private class Location(val geoUri: String, val description: String?, val zoomLevel: UByte?, val asset: AssetType?) : Content.Special {
        override fun kind(content: Content, edited: Boolean) = MsgLikeKind.Message(
            MessageContent(MessageType.Location(LocationContent(content.body, geoUri, description, zoomLevel, asset)), content.body, edited, content.mentions),
        )
    }

    /** A user's beacon info (live location share) in a room: its start, duration, whether it was stopped, and its last beacon. */
    class Share(val start: Long, val timeout: Long) : Content.Special {
        var stopped = false
        var lastGeoUri: String? = null
        var lastTs = 0L

        val isLive get() = !stopped && System.currentTimeMillis() < start + timeout

        override fun kind(content: Content, edited: Boolean) = MsgLikeKind.LiveLocation
    }

    /** [userId]'s latest beacon info in [room], with its message (the beacon info event). */
    fun share(room: RoomState, userId: String): Pair<Message, Share>? =
        room.messages.lastOrNull { it.sender == userId && !it.redacted && it.content.special is Share }?.let { it to it.content.special as Share }

    /** The live location shares of room [roomId] of [serverName], as the SDK's records: the latest live one of each member. */
    @JvmStatic
    fun liveShares(serverName: String, roomId: String): List<LiveLocationShare> = synchronized(StubRooms) {
        val room = StubRooms.server(serverName).rooms.getValue(roomId)
        room.members.keys.mapNotNull { userId -> share(room, userId)?.takeIf { it.second.isLive } }.map { (m, share) ->
            val last = share.lastGeoUri?.let { LastLocation(LocationContent("", it, null, null, AssetType.SENDER), share.lastTs.toULong()) }
            LiveLocationShare(last, m.sender, share.start.toULong(), share.timeout.toULong(), m.eventId)
        }
    }

    private fun clientError(message: String) = StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(ClientException.Generic(message)))

    /** Runs [change] on the room of [view] as its user, a joined member; [change] returns an error or null. */
    private fun liveChange(view: RoomView, change: (RoomState, String) -> String?): Long {
        val server = server(view.client)
        if (!server.reachable) return clientError(StubTimelines.UNREACHABLE)
        val room = server.rooms.getValue(view.roomId)
        val userId = userId(view.client)
        if (room.members[userId] != Membership.JOINED) return StubRooms.clientError("You are not in this room")
        change(room, userId)?.let { return clientError(it) }
        StubRooms.notify(server)
        return StubDispatcher.future(Unit)
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    private val unlocked: Map<String, (StubCall) -> Unit> = mapOf(
        "${FN}method_timeline_send_location" to { call ->
            val body = call.string(1)
            val geoUri = call.string(2)
            val description = call.optionalString(3)
            // As ruma's ZoomLevel: 0 to 20, else none.
            val zoomLevel = FfiConverterOptionalUByte.lift(call.buffer(4))?.takeIf { it <= 20u }
            val asset = FfiConverterOptionalTypeAssetType.INSTANCE.lift(call.buffer(5))
            val inReplyTo = FfiConverterOptionalString.INSTANCE.lift(call.buffer(6))
            val content = Content(Content.Type.TEXT, body, null, null, Location(geoUri, description, zoomLevel, asset))
            val error = StubMedia.post(call.self<Timeline>(), content, inReplyTo)
            call.returnLong(if (error == null) StubDispatcher.future(Unit) else StubRooms.clientError(error))
        },
        "${FN}method_room_start_live_location_share" to { call ->
            val view = call.view()
            val duration = call.long(1)
            call.returnLong(liveChange(view) { room, _ ->
                val server = server(view.client)
                StubTimelines.post(server, room, view.client, Content(Content.Type.TEXT, "", null, null, Share(System.currentTimeMillis(), duration)), null)
                null
            })
        },
        "${FN}method_room_send_live_location" to { call ->
            val view = call.view()
            val geoUri = call.string(1)
            call.returnLong(liveChange(view) { room, userId ->
                val share = share(room, userId)?.second
                when {
                    share == null -> "No live location share to send to"
                    !share.isLive -> "The live location share has ended"
                    else -> null.also {
                        share.lastGeoUri = geoUri
                        share.lastTs = System.currentTimeMillis()
                        server(view.client).touch(room, activity = false)
                    }
                }
            })
        },
        "${FN}method_room_stop_live_location_share" to { call ->
            val view = call.view()
            call.returnLong(liveChange(view) { room, userId ->
                val share = share(room, userId)?.second ?: return@liveChange "No live location share to stop"
                share.stopped = true
                server(view.client).touch(room, activity = false)
                null
            })
        },
    )

    // The model's one lock (StubRooms'), as for the other stand-ins of the model.
    val handlers: Map<String, (StubCall) -> Unit> = unlocked.mapValues { (_, handler) -> { call: StubCall -> synchronized(StubRooms) { handler(call) } } }
}
