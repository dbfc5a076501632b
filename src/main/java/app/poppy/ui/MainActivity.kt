package app.poppy.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.CoroutineBuilders
import unnamed.IncomingShare
import unnamed.MainComposeView
import unnamed.PoppyRoot
import unnamed.RoomNavigation
import unnamed.ServiceLocator
import unnamed.SessionState
import unnamed.SuspendTask

/**
 * The launcher activity: hosts the root composable and takes the intents that reach the app
 * (a notification's OPEN_ROOM, the sign-in redirect, shared content).
 */
class MainActivity : ComponentActivity() {
    /** The latest content shared to the app (ACTION_SEND), waiting for the share screen. */
    val incomingShares = MutableStateFlow<IncomingShare?>(null)

    /**
     * The room a notification or a permalink asked to open (OPEN_ROOM, extra `room_id`, and
     * `event_id` to open it at that event), for the navigation.
     */
    val openRoomRequests = MutableStateFlow<RoomNavigation?>(null)

    lateinit var composeView: MainComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = ServiceLocator.from(this)
        composeView = MainComposeView(this)
        setContentView(composeView)
        // A composable lambda is a Function2(Composer, changed) once compiled, as MainComposeView stores it.
        val root: @Composable () -> Unit = { PoppyRoot(container) }
        @Suppress("UNCHECKED_CAST")
        composeView.setContent(root as Function2<Any?, Any?, Any?>)
        // The app's start restores the stored session; if that has not happened yet, do it now.
        if (container.matrix.sessionStateFlow.value is SessionState.Initial) {
            lifecycleScope.launch { container.matrix.restoreSession() }
        }
        if (savedInstanceState == null) handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return
        when (intent.action) {
            OPEN_ROOM -> intent.getStringExtra("room_id")?.let { openRoomRequests.value = RoomNavigation(it, intent.getStringExtra("event_id")) }
            Intent.ACTION_VIEW -> {
                val data = intent.data ?: return
                if (data.scheme == REDIRECT_SCHEME) finishLogin(data.toString())
            }
            Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE -> {
                val text = intent.getStringExtra(Intent.EXTRA_TEXT)
                val uri: Uri? =
                    if (intent.action == Intent.ACTION_SEND) {
                        intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                    } else {
                        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)?.firstOrNull()
                    }
                if (text != null || uri != null) {
                    // SuspendTask kind 16 waits for a signed-in session, then posts the share.
                    CoroutineBuilders.launch(lifecycleScope, null, SuspendTask(this, text, uri, null, 16.toByte()), 3)
                }
            }
        }
    }

    /** The SSO/OAuth redirect `io.github.exampledev.poppy:/oauth?...` finishes the pending login. */
    private fun finishLogin(url: String) {
        val matrix = ServiceLocator.from(this).matrix
        lifecycleScope.launch {
            try {
                if (!matrix.finishLogin(url)) Log.w(TAG, "Sign-in redirect without a pending login")
            } catch (t: Throwable) {
                Log.e(TAG, "Couldn't finish sign-in", t)
            }
        }
    }

    companion object {
        const val OPEN_ROOM = "app.poppy.OPEN_ROOM"
        const val REDIRECT_SCHEME = "io.github.exampledev.poppy"
        private const val TAG = "MainActivity"
    }
}
