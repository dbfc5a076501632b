/*
 * Starts a login against the homeserver address the user typed. If that fails, it reports the
 * error and adds a connection test result to the diagnostic log. The busy flag is cleared in the
 * finally block, whichever path is taken.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun runConnectionTest(
    appSession: NotificationContext,
    urlText: MutableState<String>,
    homeserverLogin: MutableState<PendingLogin?>,
    context: Context,
    diagnosticError: MutableState<String?>,
    diagnosticLog: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    try {
        try {
            homeserverLogin.value = appSession.matrix.beginLogin(urlText.value)
            // The trimmed address is saved only after beginLogin returns, so an address that fails
            // is not remembered.
            appSession.settings.prefs.edit().putString("last_hs", urlText.value.trim()).apply()
        } catch (t: Throwable) {
            reportError(context, diagnosticError, diagnosticLog, "Couldn't reach " + urlText.value.trim() + ".", t)
            // The log from before the progress line is kept here, so the result written below
            // replaces "Running connection test…" instead of following it.
            val previousLog = diagnosticLog.value
            diagnosticLog.value = previousLog + "\n\nRunning connection test\u2026"
            // The server could not be reached, so append a connection test report to the log
            val result = runCatching { ConnectionTester.runTest(context, urlText.value) }
            val failure = result.exceptionOrNull()
            // If the test itself throws, the exception text is logged in place of a result.
            diagnosticLog.value = previousLog + "\n\n" +
                "${if (failure != null) "Connection test failed: $failure" else result.getOrNull()}"
        }
    } finally {
        setBusy(busy, false)
    }
}
