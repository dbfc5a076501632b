package org.gallarel.rustsdk

import java.net.URI
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.UUID
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientProperties
import org.gallarel.rustcomponents.sdk.FfiConverterTypeWidgetCapabilities
import org.gallarel.rustcomponents.sdk.FfiConverterTypeWidgetSettings
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.WidgetCapabilities
import org.gallarel.rustcomponents.sdk.WidgetEventFilter
import org.gallarel.rustcomponents.sdk.WidgetSettings
import org.gallarel.rustsdk.StubRooms.RoomView
import org.gallarel.rustsdk.StubRooms.Server
import org.json.JSONArray
import org.json.JSONObject
import uniffi.matrix_sdk.EncryptionSystem
import uniffi.matrix_sdk.FfiConverterTypeVirtualElementCallWidgetConfig
import uniffi.matrix_sdk.FfiConverterTypeVirtualElementCallWidgetProperties

/**
 * Stand-in for the SDK's widget module (Element Call): the widget's settings and URL, and the
 * widget driver that speaks the widget API (MSC2762) with the page through its handle.
 * - `newVirtualElementCallWidget`: settings whose URL is the Element Call URL's `/room` page with
 *   the widget's parameters in the fragment (`#?widgetId=...&userId=...`), the values the client
 *   knows left as the widget API's placeholders (`$matrix_user_id`, `$matrix_room_id`, ...);
 *   the widget starts on its `content_loaded` message. `generateWebviewUrl` fills them in for the
 *   room and the account's session (user, device, homeserver URL) and the client's properties.
 * - `makeWidgetDriver`, `WidgetDriver.run(room, provider)`: the driver runs (see [running]) until
 *   its handle is dropped or the account leaves the room. Once the page sends `content_loaded` it
 *   asks the page for its capabilities (a toWidget `capabilities` request), asks the capabilities
 *   provider (a foreign callback) which of them it grants and tells the page
 *   (`notify_capabilities` with the requested and approved ones). It answers the page's
 *   `content_loaded` and `supported_api_versions`, and other requests with an error.
 * - The handle: `send` takes a message of the page (JSON), false once the driver has stopped;
 *   `recv` gives the next message for the page, waiting for one, and null once the driver stopped.
 * - `getElementCallRequiredPermissions`: what Element Call needs for the user's device (its
 *   call-member state, encryption keys, reactions, redactions, call notifications).
 */
object StubWidgets {
    /** A widget driver: its settings, the room and provider of its run, the messages for the page. */
    class Driver(val settings: WidgetSettings) {
        var room: RoomView? = null
        var provider = 0L
        var runFuture = 0L
        var stopped = false
        val incoming = ArrayList<String>()
        val forPage = ArrayDeque<String>()
        val waiting = ArrayDeque<Long>()
        var capabilitiesRequest: String? = null
    }

    /** The driver's handle; dropping its last reference stops the driver. */
    class Handle(val driver: Driver) : StubDispatcher.Droppable {
        override fun dropped() = synchronized(StubRooms) { stop(driver) }
    }

    private val drivers = ArrayList<Driver>()

    /** The IDs of the widgets whose drivers run in [roomId] of the homeserver [server]. */
    @JvmStatic
    fun running(server: String, roomId: String): List<String> = synchronized(StubRooms) {
        drivers.filter { it.room?.client?.server?.name == server && it.room?.roomId == roomId }.map { it.settings.widgetId }
    }

    /** Stops the drivers whose account has left their room. */
    fun refresh(server: Server) {
        drivers.toList().forEach { d ->
            val view = d.room ?: return@forEach
            val userId = view.client.session?.userId
            if (StubRooms.server(view.client) === server && server.rooms[view.roomId]?.members?.get(userId) != Membership.JOINED) stop(d)
        }
    }

    private fun stop(d: Driver) {
        if (d.stopped) return
        d.stopped = true
        drivers -= d
        if (d.runFuture != 0L) StubDispatcher.finish(d.runFuture, Unit)
        if (d.provider != 0L) StubDispatcher.freeForeign("widgetcapabilitiesprovider", d.provider)
        while (d.waiting.isNotEmpty()) StubDispatcher.finish(d.waiting.removeFirst(), FfiConverterOptionalString.INSTANCE.lower(null))
    }

    /** Hands [message] to the page: to a waiting recv, else into the queue. */
    private fun toPage(d: Driver, message: JSONObject) {
        val text = message.toString()
        if (d.waiting.isNotEmpty()) StubDispatcher.finish(d.waiting.removeFirst(), FfiConverterOptionalString.INSTANCE.lower(text)) else d.forPage += text
    }

    private fun request(d: Driver, action: String, data: JSONObject): String = UUID.randomUUID().toString().also { id ->
        toPage(d, JSONObject().put("api", "toWidget").put("widgetId", d.settings.widgetId).put("requestId", id).put("action", action).put("data", data))
    }

    private fun fromPage(d: Driver, text: String) {
        val message = runCatching { JSONObject(text) }.getOrNull() ?: return
        val action = message.optString("action")
        when {
            message.optString("api") == "fromWidget" && !message.has("response") -> {
                val response = when (action) {
                    "content_loaded" -> JSONObject()
                    "supported_api_versions" -> JSONObject().put("supported_versions", JSONArray(listOf("0.0.1", "0.0.2", "org.matrix.msc2762", "org.matrix.msc2871", "org.matrix.msc3819")))
                    else -> JSONObject().put("error", JSONObject().put("message", "Unsupported action: $action"))
                }
                toPage(d, JSONObject(text).put("response", response))
                if (action == "content_loaded" && d.settings.initAfterContentLoad && d.capabilitiesRequest == null) {
                    d.capabilitiesRequest = request(d, "capabilities", JSONObject())
                }
            }
            message.optString("api") == "toWidget" && action == "capabilities" && message.optString("requestId") == d.capabilitiesRequest -> {
                val asked = message.optJSONObject("response")?.optJSONArray("capabilities") ?: JSONArray()
                val requested = parse((0 until asked.length()).map { asked.getString(it) })
                val buffer = StubDispatcher.callForeignReturning("widgetcapabilitiesprovider", d.provider, 0, FfiConverterTypeWidgetCapabilities.lower(requested))
                val approved = FfiConverterTypeWidgetCapabilities.lift(buffer)
                request(d, "notify_capabilities", JSONObject().put("requested", JSONArray(strings(requested))).put("approved", JSONArray(strings(approved))))
            }
        }
    }

    // The widget API's capability strings.
    private const val REQUIRES_CLIENT = "io.element.requires_client"
    private const val UPDATE_DELAYED = "org.matrix.msc4157.update_delayed_event"
    private const val SEND_DELAYED = "org.matrix.msc4157.send.delayed_event"

    private fun filterString(verb: String, f: WidgetEventFilter): String = when (f) {
        is WidgetEventFilter.MessageLikeWithType -> "org.matrix.msc2762.$verb.event:${f.eventType}"
        is WidgetEventFilter.RoomMessageWithMsgtype -> "org.matrix.msc2762.$verb.event:m.room.message#${f.msgtype}"
        is WidgetEventFilter.StateWithType -> "org.matrix.msc2762.$verb.state_event:${f.eventType}"
        is WidgetEventFilter.StateWithTypeAndStateKey -> "org.matrix.msc2762.$verb.state_event:${f.eventType}#${f.stateKey}"
        is WidgetEventFilter.ToDevice -> "org.matrix.msc3819.$verb.to_device:${f.eventType}"
    }

    private fun strings(c: WidgetCapabilities): List<String> =
        c.read.map { filterString("receive", it) } + c.send.map { filterString("send", it) } +
            listOfNotNull(REQUIRES_CLIENT.takeIf { c.requiresClient }, UPDATE_DELAYED.takeIf { c.updateDelayedEvent }, SEND_DELAYED.takeIf { c.sendDelayedEvent })

    private fun filter(s: String): Pair<String, WidgetEventFilter>? {
        val m = Regex("org\\.matrix\\.msc(2762|3819)\\.(receive|send)\\.(event|state_event|to_device):([^#]+)(?:#(.*))?").matchEntire(s) ?: return null
        val (_, verb, kind, type, key) = m.destructured
        return verb to when {
            kind == "to_device" -> WidgetEventFilter.ToDevice(type)
            kind == "event" && type == "m.room.message" && m.groups[5] != null -> WidgetEventFilter.RoomMessageWithMsgtype(key)
            kind == "event" -> WidgetEventFilter.MessageLikeWithType(type)
            m.groups[5] != null -> WidgetEventFilter.StateWithTypeAndStateKey(type, key)
            else -> WidgetEventFilter.StateWithType(type)
        }
    }

    /** The capabilities of the widget API's strings [asked]; unknown ones are left out. */
    private fun parse(asked: List<String>): WidgetCapabilities {
        val filters = asked.mapNotNull(::filter)
        return WidgetCapabilities(filters.filter { it.first == "receive" }.map { it.second }, filters.filter { it.first == "send" }.map { it.second },
            REQUIRES_CLIENT in asked, UPDATE_DELAYED in asked, SEND_DELAYED in asked)
    }

    private fun required(userId: String, deviceId: String): WidgetCapabilities {
        val member = "org.matrix.msc3401.call.member"
        val events = listOf("io.element.call.encryption_keys", "m.reaction", "m.room.redaction", "org.matrix.msc4075.rtc.notification")
            .map { WidgetEventFilter.MessageLikeWithType(it) }
        val toDevice = WidgetEventFilter.ToDevice("io.element.call.encryption_keys")
        val read = listOf(member, "m.room.member", "m.room.encryption", "m.room.create").map { WidgetEventFilter.StateWithType(it) } + events + toDevice
        val send = listOf("_${userId}_$deviceId", "${userId}_$deviceId", userId).map { WidgetEventFilter.StateWithTypeAndStateKey(member, it) } + events + toDevice
        return WidgetCapabilities(read, send, true, true, true)
    }

    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

    /** The driver and handle handles, in the layout of WidgetDriverAndHandle. */
    private val driverAndHandle = object : StubDiscovery.Wire<Pair<Long, Long>>() {
        override fun read(buf: ByteBuffer) = buf.getLong() to buf.getLong()
        override fun write(value: Pair<Long, Long>, buf: ByteBuffer) {
            buf.putLong(value.first)
            buf.putLong(value.second)
        }
    }

    private fun matrixSdkBuffer(call: StubCall, i: Int) = call.buffer(i).let { b ->
        uniffi.matrix_sdk.RustBuffer.ByValue().apply { capacity = b.capacity; len = b.len; data = b.data }
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    private val unlocked: Map<String, (StubCall) -> Unit> = mapOf(
        "${FN}func_get_element_call_required_permissions" to { call ->
            call.returnBuffer(FfiConverterTypeWidgetCapabilities.lower(required(call.string(0), call.string(1))))
        },
        "${FN}func_new_virtual_element_call_widget" to { call ->
            val props = FfiConverterTypeVirtualElementCallWidgetProperties.INSTANCE.lift(matrixSdkBuffer(call, 0))
            val config = FfiConverterTypeVirtualElementCallWidgetConfig.INSTANCE.lift(matrixSdkBuffer(call, 1))
            val base = props.elementCallUrl.trimEnd('/')
            val scheme = runCatching { URI(base).scheme }.getOrNull()
            require(scheme == "https" || scheme == "http") { "relative URL without a base: ${props.elementCallUrl}" }
            val params = listOf("widgetId" to "\$matrix_widget_id", "parentUrl" to props.parentUrl?.let(::encode), "userId" to "\$matrix_user_id",
                "deviceId" to "\$org.matrix.msc3819.matrix_device_id", "roomId" to "\$matrix_room_id", "lang" to "\$org.matrix.msc2873.client_language",
                "theme" to "\$org.matrix.msc2873.client_theme", "baseUrl" to "\$org.matrix.msc4039.matrix_base_url",
                "perParticipantE2EE" to (props.encryption == EncryptionSystem.PerParticipantKeys).toString(),
                "password" to (props.encryption as? EncryptionSystem.SharedSecret)?.secret?.let(::encode),
                "skipLobby" to config.skipLobby?.toString(), "confineToRoom" to config.confineToRoom?.toString(), "hideHeader" to config.hideHeader?.toString())
            val fragment = params.filter { it.second != null }.joinToString("&") { "${it.first}=${it.second}" }
            call.returnBuffer(FfiConverterTypeWidgetSettings.lower(WidgetSettings(props.widgetId, true, "$base/room#?$fragment")))
        },
        "${FN}func_generate_webview_url" to { call ->
            val settings = FfiConverterTypeWidgetSettings.lift(call.buffer(0))
            val room = StubDispatcher.take<RoomView>(call.long(1))
            val props = FfiConverterTypeClientProperties.lift(call.buffer(2))
            val session = checkNotNull(room.client.session) { "The client is not logged in" }
            val values = mapOf("\$matrix_widget_id" to settings.widgetId, "\$matrix_user_id" to session.userId, "\$matrix_room_id" to room.roomId,
                "\$org.matrix.msc3819.matrix_device_id" to session.deviceId, "\$org.matrix.msc2873.client_language" to (props.languageTag ?: "en-US"),
                "\$org.matrix.msc2873.client_theme" to (props.theme ?: "light"), "\$org.matrix.msc4039.matrix_base_url" to session.homeserverUrl,
                "\$org.matrix.msc2873.client_id" to props.clientId)
            val url = Regex("\\$[a-z0-9_.]+").replace(settings.rawUrl) { m -> values[m.value]?.let(::encode) ?: m.value }
            call.returnLong(StubDispatcher.future(FfiConverterString.INSTANCE.lower(url)))
        },
        "${FN}func_make_widget_driver" to { call ->
            val driver = Driver(FfiConverterTypeWidgetSettings.lift(call.buffer(0)))
            call.returnBuffer(driverAndHandle.lower(StubDispatcher.newHandle(driver) to StubDispatcher.newHandle(Handle(driver))))
        },
        "${FN}method_widgetdriver_run" to { call ->
            val d = call.self<Driver>()
            val room = StubDispatcher.take<RoomView>(call.long(1))
            if (d.room != null || d.stopped) {
                // As the SDK: a driver runs once.
                StubDispatcher.freeForeign("widgetcapabilitiesprovider", call.long(2))
                call.returnLong(StubDispatcher.future(Unit))
            } else {
                d.room = room
                d.provider = call.long(2)
                d.runFuture = StubDispatcher.pendingFuture()
                drivers += d
                call.returnLong(d.runFuture)
                if (!d.settings.initAfterContentLoad) d.capabilitiesRequest = request(d, "capabilities", JSONObject())
                d.incoming.toList().also { d.incoming.clear() }.forEach { fromPage(d, it) }
            }
        },
        "${FN}method_widgetdriverhandle_send" to { call ->
            val d = call.self<Handle>().driver
            val text = call.string(1)
            when {
                d.stopped -> call.returnBool(false)
                d.room == null -> call.returnBool(true).also { d.incoming += text }
                else -> call.returnBool(true).also { fromPage(d, text) }
            }
        },
        "${FN}method_widgetdriverhandle_recv" to { call ->
            val d = call.self<Handle>().driver
            call.returnLong(when {
                d.forPage.isNotEmpty() -> StubDispatcher.future(FfiConverterOptionalString.INSTANCE.lower(d.forPage.removeFirst()))
                d.stopped -> StubDispatcher.future(FfiConverterOptionalString.INSTANCE.lower(null))
                else -> StubDispatcher.pendingFuture().also { d.waiting += it }
            })
        },
    )

    val handlers: Map<String, (StubCall) -> Unit> = unlocked.mapValues { (_, handler) -> { call: StubCall -> synchronized(StubRooms) { handler(call) } } }
}
