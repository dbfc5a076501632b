package app.poppy.ui.call

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.ClientProperties
import org.gallarel.rustcomponents.sdk.WidgetDriverAndHandle
import org.gallarel.rustcomponents.sdk.WidgetDriverHandle
import org.gallarel.rustcomponents.sdk.generateWebviewUrl
import org.gallarel.rustcomponents.sdk.makeWidgetDriver
import org.gallarel.rustcomponents.sdk.newVirtualElementCallWidget
import uniffi.matrix_sdk.EncryptionSystem
import uniffi.matrix_sdk.VirtualElementCallWidgetConfig
import uniffi.matrix_sdk.VirtualElementCallWidgetProperties
import unnamed.MatrixSuspendTask
import unnamed.ServiceLocator
import unnamed.SuspendTask

/**
 * The call screen: a WebView showing the call page. Element Call runs as a widget of the room
 * ([EXTRA_ROOM_ID]) of the signed-in session: the SDK makes its URL from the `element_call_url`
 * setting, SuspendTask kind 7 loads it, and MatrixSuspendTask kind 2 runs the SDK's widget driver
 * for the room. The page's widget-API messages go to the driver's handle, the driver's to the page.
 */
class CallActivity : ComponentActivity() {
    private var widget: WidgetDriverAndHandle? = null
    private var callView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = ServiceLocator.from(this)
        val session = container.matrix.getActiveSession()
        val roomId = intent.getStringExtra(EXTRA_ROOM_ID)
        val room = if (session == null || roomId == null) null else runCatching { session.client.getRoom(roomId) }.getOrNull()
        if (session == null || room == null) {
            finish()
            return
        }
        val webView = WebView(this).also { callView = it }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        setContentView(webView)
        val baseUrl = container.settings.prefs.getString("element_call_url", "https://call.element.io") ?: ""
        val dark = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        lifecycleScope.launch {
            val (settings, url) = try {
                val props = VirtualElementCallWidgetProperties(elementCallUrl = baseUrl, widgetId = UUID.randomUUID().toString(), encryption = EncryptionSystem.PerParticipantKeys)
                val settings = newVirtualElementCallWidget(props, VirtualElementCallWidgetConfig())
                settings to generateWebviewUrl(settings, room, ClientProperties("app.poppy", Locale.getDefault().toLanguageTag(), if (dark) "dark" else "light"))
            } catch (e: Exception) {
                Log.w("Call", "no call URL for $roomId", e)
                finish()
                return@launch
            }
            val driverAndHandle = makeWidgetDriver(settings).also { widget = it }
            webView.addJavascriptInterface(WidgetBridge(driverAndHandle.handle), BRIDGE)
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) = view.evaluateJavascript(LISTENER, null)
            }
            launch { MatrixSuspendTask(driverAndHandle, room, session.userId, session.deviceId, 2.toByte())(null) }
            launch {
                while (true) {
                    val message = driverAndHandle.handle.recv() ?: break
                    webView.evaluateJavascript("postMessage($message, '*')", null)
                }
            }
            @Suppress("UNCHECKED_CAST")
            launch(block = SuspendTask(this@CallActivity, url, webView, null, 7.toByte()) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onDestroy() {
        // Dropping the handle stops the driver.
        widget?.destroy()
        widget = null
        callView?.destroy()
        callView = null
        super.onDestroy()
    }

    /** Loads [url] into [webView]; nothing happens when either is missing. */
    suspend fun loadInWebView(url: String?, webView: WebView?) {
        if (url != null) {
            webView?.loadUrl(url)
        }
    }

    /** What the page's script calls: each widget-API message of the page goes to the driver. */
    private class WidgetBridge(private val handle: WidgetDriverHandle) {
        @JavascriptInterface
        fun postMessage(message: String) {
            handle.send(message)
        }
    }

    companion object {
        const val EXTRA_ROOM_ID = "room_id"
        private const val BRIDGE = "poppyWidget"

        // Hands the page's requests (fromWidget) and answers (toWidget) to the bridge, not the driver's own messages.
        private const val LISTENER = "window.addEventListener('message', function (e) { var m = e.data; " +
            "if (m && ((m.api === 'fromWidget' && !m.response) || (m.api === 'toWidget' && m.response))) $BRIDGE.postMessage(JSON.stringify(m)); });"

        fun intent(context: Context, roomId: String): Intent = Intent(context, CallActivity::class.java).putExtra(EXTRA_ROOM_ID, roomId)
    }
}
