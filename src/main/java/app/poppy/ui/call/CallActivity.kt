package app.poppy.ui.call

import android.webkit.WebView
import androidx.activity.ComponentActivity

/**
 * The call screen: a WebView showing the call page.
 */
class CallActivity : ComponentActivity() {
    /** Loads [url] into [webView]; nothing happens when either is missing. */
    suspend fun loadInWebView(url: String?, webView: WebView?) {
        if (url != null) {
            webView?.loadUrl(url)
        }
    }
}
