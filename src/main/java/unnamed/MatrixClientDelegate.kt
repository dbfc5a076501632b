package unnamed

import android.util.Log
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.ClientDelegate
import uniffi.matrix_sdk_common.BackgroundTaskFailureReason

/**
 * Receives the client's authentication errors: a token the server no longer accepts ends the
 * local session, unless it is a soft logout.
 */
class MatrixClientDelegate(private val manager: MatrixManager) : ClientDelegate {
    override fun didReceiveAuthError(isSoftLogout: Boolean) {
        Log.w("MatrixClientDelegate", "auth error, soft logout: $isSoftLogout")
        if (!isSoftLogout) {
            manager.scope.launch { clearClientSession(manager) }
        }
    }

    override fun onBackgroundTaskErrorReport(taskName: String, error: BackgroundTaskFailureReason) {
        Log.w("MatrixClientDelegate", "background task $taskName failed: $error")
    }
}
