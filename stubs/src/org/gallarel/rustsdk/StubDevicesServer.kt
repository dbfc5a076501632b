package org.gallarel.rustsdk

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import org.gallarel.rustcomponents.sdk.Session
import org.gallarel.rustsdk.StubRooms.Server
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The stand-in homeservers' client-server API over HTTP, for what the app asks of it itself: the
 * device endpoints (`GET /devices`, `PUT` and `DELETE /devices/{deviceId}`, the delete behind a
 * password round of user-interactive auth, as Synapse asks it). One loopback server for the
 * process, on a free port, started when a homeserver URL is first needed; each stand-in homeserver
 * is served under its name, its homeserver URL being [url]: `http://<loopback>:<port>/<name>`.
 *
 * The devices are kept on the model of [StubRooms] ([StubRooms.Account.devices]): each login makes
 * one, a logout removes it, and deleting it here ends its access token, so its client is logged
 * out. Requests are authenticated by the access token (`Authorization: Bearer`) that a login gave.
 * While a test has made the homeserver unreachable ([Server.reachable]), the connection drops.
 */
object StubDevicesServer {
    /** A signed-in device of an account, with the access token of its session. */
    class Device(val id: String, var token: String, var displayName: String?) {
        val firstSeen = System.currentTimeMillis()
        var verified = false
        var lastSeenIp: String? = null
        var lastSeenTs: Long? = null

        fun seen(ip: String) {
            lastSeenIp = ip
            lastSeenTs = System.currentTimeMillis()
        }

        fun json(): JSONObject =
            JSONObject().put("device_id", id).putOpt("display_name", displayName).putOpt("last_seen_ip", lastSeenIp).putOpt("last_seen_ts", lastSeenTs)
    }

    private val loopback: InetAddress = InetAddress.getLoopbackAddress()

    private val http: HttpServer by lazy {
        HttpServer.create(InetSocketAddress(loopback, 0), 0).also { server ->
            server.createContext("/") { exchange -> serve(exchange) }
            // Started from a daemon thread, whose kind its dispatcher thread takes: it does not keep the process alive.
            Thread { server.start() }.apply { isDaemon = true; start(); join() }
        }
    }

    /** The homeserver URL of the stand-in homeserver [serverName] (the server starts on the first call). */
    fun url(serverName: String): String {
        val host = if (loopback is Inet6Address) "[${loopback.hostAddress}]" else loopback.hostAddress
        return "http://$host:${http.address.port}/${URLEncoder.encode(serverName, "UTF-8")}"
    }

    // ---- The model, under the lock of StubRooms ----

    // Interactive-auth sessions handed out by a DELETE, to the user they were handed to.
    private val authSessions = HashMap<String, String>()

    /** A login on [serverName] made [session]'s device; one named as an existing device replaces it, ending its token. */
    fun signedIn(serverName: String, session: Session, displayName: String?) = synchronized(StubRooms) {
        val device = Device(session.deviceId, session.accessToken, displayName).also { it.seen(loopback.hostAddress) }
        StubRooms.server(serverName).account(session.userId).devices.put(device.id, device)?.let { StubLogin.endToken(it.token) }
    }

    /** A restored [session] is a device still (the stand-in keeps no model across processes, so it may be new here). */
    fun restored(serverName: String, session: Session) = synchronized(StubRooms) {
        StubRooms.server(serverName).account(session.userId).devices.getOrPut(session.deviceId) { Device(session.deviceId, session.accessToken, null) }
    }

    /** Removes [session]'s device, as a logout does. */
    fun signedOut(serverName: String, session: Session) = synchronized(StubRooms) {
        StubRooms.server(serverName).account(session.userId).devices.remove(session.deviceId)
    }

    // ---- HTTP ----

    private fun error(code: String, message: String) = JSONObject().put("errcode", code).put("error", message)

    private fun serve(exchange: HttpExchange) = exchange.use {
        // /<server name>/_matrix/client/v3/devices[/<device ID>], each segment decoded by itself ("+" is no space in a path).
        val segments = exchange.requestURI.rawPath.split('/').drop(1).map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val homeserver = StubLogin.homeservers().firstOrNull { it.name == segments.first() }
        val known = homeserver != null && segments.subList(1, minOf(5, segments.size)) == listOf("_matrix", "client", "v3", "devices") && segments.size <= 6
        val (code, body) = if (!known) {
            404 to error("M_UNRECOGNIZED", "Unrecognized request")
        } else {
            synchronized(StubRooms) { answer(exchange, homeserver!!, segments.getOrNull(5)) } ?: return@use
        }
        val bytes = body.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The status and JSON answer to a device request, or null for no answer (an unreachable server). */
    private fun answer(exchange: HttpExchange, homeserver: StubLogin.Homeserver, deviceId: String?): Pair<Int, JSONObject>? {
        val server = StubRooms.server(homeserver.name)
        if (!server.reachable) return null
        val token = exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
            ?: return 401 to error("M_MISSING_TOKEN", "Missing access token")
        val (userId, device) = server.accounts.firstNotNullOfOrNull { (userId, account) -> account.devices.values.find { it.token == token }?.let { userId to it } }
            ?: return 401 to error("M_UNKNOWN_TOKEN", "Invalid access token passed.").put("soft_logout", false)
        device.seen(exchange.remoteAddress.address.hostAddress)
        val devices = server.account(userId).devices
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = try {
            JSONObject(text.ifBlank { "{}" })
        } catch (e: JSONException) {
            return 400 to error("M_NOT_JSON", "Content not JSON.")
        }
        val method = exchange.requestMethod
        return when {
            method == "GET" && deviceId == null -> 200 to JSONObject().put("devices", JSONArray(devices.values.map { it.json() }))
            method == "PUT" && deviceId != null -> {
                val renamed = devices[deviceId] ?: return 404 to error("M_NOT_FOUND", "Unknown device")
                if (body.has("display_name")) renamed.displayName = body.opt("display_name") as? String
                200 to JSONObject()
            }
            method == "DELETE" && deviceId != null -> delete(homeserver, devices, userId, deviceId, body.optJSONObject("auth"))
            else -> 405 to error("M_UNRECOGNIZED", "Unrecognized request")
        }
    }

    /**
     * Deletes [deviceId] once [userId] has given its password in an interactive-auth session:
     * without auth the answer is a new session and its one flow, with a wrong password the same
     * session with M_FORBIDDEN. The device's token ends with it.
     */
    private fun delete(homeserver: StubLogin.Homeserver, devices: MutableMap<String, Device>, userId: String, deviceId: String, auth: JSONObject?): Pair<Int, JSONObject> {
        val given = auth?.optString("session")?.takeIf { it.isNotEmpty() }
        if (given != null && authSessions[given] != userId) return 400 to error("M_UNKNOWN", "Unknown session ID: $given")
        val session = given ?: UUID.randomUUID().toString().replace("-", "").also { authSessions[it] = userId }
        val challenge = JSONObject().put("session", session).put("flows", JSONArray().put(JSONObject().put("stages", JSONArray().put("m.login.password")))).put("params", JSONObject())
        if (auth == null) return 401 to challenge
        val user = auth.optJSONObject("identifier")?.optString("user").orEmpty()
        if (auth.optString("type") != "m.login.password" || StubLogin.checkPassword(homeserver, user, auth.optString("password")) != userId) {
            return 401 to challenge.put("completed", JSONArray()).put("errcode", "M_FORBIDDEN").put("error", "Invalid password")
        }
        authSessions.remove(session)
        // As on Synapse, a device already gone is no error.
        devices.remove(deviceId)?.let { StubLogin.endToken(it.token) }
        return 200 to JSONObject()
    }
}
