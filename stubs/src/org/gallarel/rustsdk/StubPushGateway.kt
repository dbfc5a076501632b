package org.gallarel.rustsdk

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The push server of [StubDistributor], over HTTP: one loopback server for the process, on a free
 * port, started by the distributor. Each registration with the distributor has its endpoint here,
 * [endpoint]: `http://<loopback>:<port>/up/<token>`.
 * - `POST /up/<token>`: the body is a message for the app registered under the token, handed to
 *   the distributor (201, as a Web Push server answers; 404 for a token not registered).
 * - `GET /_matrix/push/v1/notify`: the UnifiedPush gateway discovery, `{"unifiedpush":{"gateway":"matrix"}}`.
 * - `POST /_matrix/push/v1/notify`: a Matrix push gateway: the request body goes as it is to the
 *   app of each entry of `notification.devices` whose pushkey is an endpoint here; the answer
 *   names the other pushkeys as `rejected`, as the push gateway API asks.
 */
object StubPushGateway {
    private const val NOTIFY = "/_matrix/push/v1/notify"

    private val loopback: InetAddress = InetAddress.getLoopbackAddress()

    private val http: HttpServer by lazy {
        HttpServer.create(InetSocketAddress(loopback, 0), 0).also { server ->
            server.createContext("/") { exchange -> serve(exchange) }
            // Started from a daemon thread, whose kind its dispatcher thread takes: it does not keep the process alive.
            Thread { server.start() }.apply { isDaemon = true; start(); join() }
        }
    }

    /** The gateway's address, `http://<loopback>:<port>` (the server starts on the first call). */
    fun url(): String {
        val host = if (loopback is Inet6Address) "[${loopback.hostAddress}]" else loopback.hostAddress
        return "http://$host:${http.address.port}"
    }

    /** The endpoint of the registration [token]. */
    fun endpoint(token: String) = "${url()}/up/${URLEncoder.encode(token, "UTF-8")}"

    /** The token of [endpoint] when it is an endpoint of this gateway. */
    private fun token(endpoint: String): String? =
        endpoint.takeIf { it.startsWith("${url()}/up/") }?.substringAfter("/up/")?.let { URLDecoder.decode(it, "UTF-8") }

    private fun serve(exchange: HttpExchange) = exchange.use {
        val path = exchange.requestURI.rawPath
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes()
        val (code, answer) = when {
            method == "POST" && path.startsWith("/up/") -> {
                val token = token(url() + path)
                if (token != null && StubDistributor.deliver(token, body)) 201 to null else 404 to null
            }
            method == "GET" && path == NOTIFY -> 200 to JSONObject().put("unifiedpush", JSONObject().put("gateway", "matrix"))
            method == "POST" && path == NOTIFY -> notify(body)
            else -> 404 to null
        }
        val bytes = answer?.toString()?.toByteArray(Charsets.UTF_8)
        if (bytes != null) exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    /** A Matrix push gateway request: [body] goes to the app of each device known here; the others are rejected. */
    private fun notify(body: ByteArray): Pair<Int, JSONObject> {
        val devices = try {
            JSONObject(body.toString(Charsets.UTF_8)).getJSONObject("notification").getJSONArray("devices")
        } catch (e: JSONException) {
            return 400 to JSONObject().put("error", "Invalid notification: ${e.message}")
        }
        val rejected = JSONArray()
        for (i in 0 until devices.length()) {
            val pushkey = devices.optJSONObject(i)?.optString("pushkey").orEmpty()
            val token = token(pushkey)
            if (token == null || !StubDistributor.deliver(token, body)) rejected.put(pushkey)
        }
        return 200 to JSONObject().put("rejected", rejected)
    }
}
