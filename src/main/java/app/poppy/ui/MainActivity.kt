package app.poppy.ui

import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.IncomingShare

/**
 * The launcher activity.
 */
class MainActivity : ComponentActivity() {
    /** The latest content shared to the app (ACTION_SEND), waiting for the share screen. */
    val incomingShares = MutableStateFlow<IncomingShare?>(null)
}
