package unnamed

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** The public UnifiedPush Matrix gateway, used when the distributor's server runs none. */
internal const val DEFAULT_PUSH_GATEWAY = "https://matrix.gateway.unifiedpush.org/_matrix/push/v1/notify"

/**
 * The Matrix push gateway for a UnifiedPush endpoint: the endpoint's own server when it answers
 * the gateway discovery with `{"unifiedpush":{"gateway":"matrix"}}`, else [DEFAULT_PUSH_GATEWAY].
 * A malformed endpoint or an unreachable server throws.
 */
internal fun gatewayLookup(endpoint: String): String {
    val url = URL(endpoint)
    val candidate = URL(url.protocol, url.host, url.port, "/_matrix/push/v1/notify").toString()
    val connection = URL(candidate).openConnection() as HttpURLConnection
    try {
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        if (connection.responseCode != 200) return DEFAULT_PUSH_GATEWAY
        val text = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        val gateway = runCatching { JSONObject(text).optJSONObject("unifiedpush")?.optString("gateway") }.getOrNull()
        return if (gateway == "matrix") candidate else DEFAULT_PUSH_GATEWAY
    } finally {
        connection.disconnect()
    }
}

/**
 * POSTs a JSON body and returns the HTTP status with the response text (the error body for codes
 * of 400 and above, "" when there is none).
 */
internal fun postNotification(url: String, payload: String): Pair<Int, String> {
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.connectTimeout = 10000
    connection.readTimeout = 10000
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(payload.toByteArray(Charsets.UTF_8)) }
    val code = connection.responseCode
    val stream = if (code < 400) connection.inputStream else connection.errorStream
    val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
    return code to text
}
