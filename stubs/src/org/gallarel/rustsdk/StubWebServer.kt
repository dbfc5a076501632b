package org.gallarel.rustsdk

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * A stand-in for web sites: one loopback HTTP server per process, on a free port, started when it
 * is first used, serving what a test registers: [page] puts an HTML page at a path, [file] any
 * bytes with their content type; each gives the URL it is served at
 * (`http://<loopback>:<port><path>`). `GET` and `HEAD` of any other path answer 404. A message that
 * links to such a URL gets its preview from `Client.getUrlPreview` ([StubMedia]), which fetches the
 * page as a homeserver does.
 */
object StubWebServer {
    private class Resource(val contentType: String, val body: ByteArray)

    private val resources = ConcurrentHashMap<String, Resource>()

    private val loopback: InetAddress = InetAddress.getLoopbackAddress()

    private val http: HttpServer by lazy {
        HttpServer.create(InetSocketAddress(loopback, 0), 0).also { server ->
            server.createContext("/") { exchange -> serve(exchange) }
            // Started from a daemon thread, whose kind its dispatcher thread takes: it does not keep the process alive.
            Thread { server.start() }.apply { isDaemon = true; start(); join() }
        }
    }

    /** Serves [html] at [path] (which starts with "/"); its URL. */
    @JvmStatic
    fun page(path: String, html: String): String = file(path, "text/html; charset=utf-8", html.toByteArray(Charsets.UTF_8))

    /** Serves [body] as [contentType] at [path] (which starts with "/"); its URL. */
    @JvmStatic
    fun file(path: String, contentType: String, body: ByteArray): String {
        require(path.startsWith("/")) { "A path starts with /: $path" }
        resources[path] = Resource(contentType, body)
        return url(path)
    }

    /** Stops serving [path]. */
    @JvmStatic
    fun remove(path: String) {
        resources -= path
    }

    /** The URL of [path] on the server (the server starts on the first call). */
    @JvmStatic
    fun url(path: String): String {
        val host = if (loopback is Inet6Address) "[${loopback.hostAddress}]" else loopback.hostAddress
        return "http://$host:${http.address.port}$path"
    }

    private fun serve(exchange: HttpExchange) = exchange.use {
        val resource = resources[exchange.requestURI.path]
        val method = exchange.requestMethod
        when {
            method != "GET" && method != "HEAD" -> exchange.sendResponseHeaders(405, -1)
            resource == null -> exchange.sendResponseHeaders(404, -1)
            else -> {
                exchange.responseHeaders.set("Content-Type", resource.contentType)
                if (method == "HEAD") {
                    exchange.sendResponseHeaders(200, -1)
                } else {
                    exchange.sendResponseHeaders(200, resource.body.size.toLong())
                    exchange.responseBody.write(resource.body)
                }
            }
        }
    }
}
