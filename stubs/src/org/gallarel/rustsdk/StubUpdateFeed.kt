package org.gallarel.rustsdk

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * A stand-in for the update feeds (GitHub's and Gitea's release APIs): one loopback HTTP server per
 * process, on a free port, started when it is first used. [publish] serves a release that a test
 * gives: `GET <path>` answers the latest-release JSON in the API's shape (`tag_name`, `name`,
 * `body`, `html_url`, `assets` with `name`, `size`, `browser_download_url`; Gitea's adds
 * `download_count` and `uuid` as its API does), and the asset's URL serves the APK bytes as
 * `application/vnd.android.package-archive` with their length. Other paths answer 404. [hold]
 * stops each download after a number of bytes until [resume], as a slow connection would.
 */
object StubUpdateFeed {
    private class Resource(val contentType: String, val body: ByteArray)

    private val resources = ConcurrentHashMap<String, Resource>()

    private val loopback: InetAddress = InetAddress.getLoopbackAddress()

    @Volatile
    private var holdAfter: Long = -1

    @Volatile
    private var gate = CountDownLatch(0)

    private val http: HttpServer by lazy {
        HttpServer.create(InetSocketAddress(loopback, 0), 0).also { server ->
            server.createContext("/") { exchange -> serve(exchange) }
            // A held download must not stop the feed: each exchange gets a daemon thread.
            server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            Thread { server.start() }.apply { isDaemon = true; start(); join() }
        }
    }

    /**
     * Serves a release [tag] with [notes] under [path] (which starts with "/") in GitHub's shape, or
     * Gitea's with [gitea], whose one asset [apkName] is [apk]; the URL of the release JSON.
     */
    @JvmStatic
    fun publish(path: String, tag: String, notes: String, apkName: String, apk: ByteArray, gitea: Boolean = false): String {
        require(path.startsWith("/")) { "A path starts with /: $path" }
        val assetPath = "$path/download/$tag/$apkName"
        resources[assetPath] = Resource("application/vnd.android.package-archive", apk)
        val asset = JSONObject().put("name", apkName).put("size", apk.size).put("browser_download_url", url(assetPath))
        if (gitea) asset.put("download_count", 0).put("uuid", java.util.UUID.randomUUID().toString())
        val release = JSONObject().put("tag_name", tag).put("name", tag).put("body", notes)
            .put("html_url", url("$path/tag/$tag")).put("assets", JSONArray().put(asset))
        resources[path] = Resource("application/json", release.toString().toByteArray(Charsets.UTF_8))
        return url(path)
    }

    /** From now on, each download sends its first [bytes] and waits for [resume] (up to 30 s). */
    @JvmStatic
    fun hold(bytes: Long) {
        gate = CountDownLatch(1)
        holdAfter = bytes
    }

    /** Lets held downloads finish; later ones are not held. */
    @JvmStatic
    fun resume() {
        holdAfter = -1
        gate.countDown()
    }

    /** The URL of [path] on the server (the server starts on the first call). */
    @JvmStatic
    fun url(path: String): String {
        val host = if (loopback is Inet6Address) "[${loopback.hostAddress}]" else loopback.hostAddress
        return "http://$host:${http.address.port}$path"
    }

    private fun serve(exchange: HttpExchange) = exchange.use {
        val resource = resources[exchange.requestURI.path]
        when {
            exchange.requestMethod != "GET" -> exchange.sendResponseHeaders(405, -1)
            resource == null -> exchange.sendResponseHeaders(404, -1)
            else -> {
                exchange.responseHeaders.set("Content-Type", resource.contentType)
                exchange.sendResponseHeaders(200, resource.body.size.toLong())
                val out = exchange.responseBody
                val held = holdAfter
                if (held in 0 until resource.body.size && resource.contentType != "application/json") {
                    out.write(resource.body, 0, held.toInt())
                    out.flush()
                    gate.await(30, TimeUnit.SECONDS)
                    out.write(resource.body, held.toInt(), resource.body.size - held.toInt())
                } else {
                    out.write(resource.body)
                }
            }
        }
    }
}
