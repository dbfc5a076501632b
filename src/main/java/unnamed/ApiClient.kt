package unnamed

import org.gallarel.rustcomponents.sdk.Session
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** The app's own calls to the client-server API (the devices), made with the session's access token. */
class ApiClient(@JvmField val session: Session) {
    /**
     * Sends [body] as JSON to [path] under the homeserver's `/_matrix/client/v3` and returns the
     * status code with the JSON answer (an empty object when the answer has none).
     */
    fun request(method: String, path: String, body: JSONObject?): Pair<Int, JSONObject> {
        val url = session.homeserverUrl.trimEnd('/') + "/_matrix/client/v3" + path
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 15000
            connection.readTimeout = 20000
            connection.setRequestProperty("Authorization", "Bearer " + session.accessToken)
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            return code to if (text.isBlank()) JSONObject() else JSONObject(text)
        } finally {
            connection.disconnect()
        }
    }
}
