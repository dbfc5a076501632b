package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows a sign-in failure: [message] above, the exception as the detail below. */
fun reportError(
    context: Context,
    error: MutableState<String?>,
    detail: MutableState<String?>,
    message: String,
    t: Throwable,
) {
    Log.w("Login", message, t)
    error.value = message
    detail.value = t.javaClass.simpleName + ": " + t.message
}

fun setBusy(busy: MutableState<Boolean>, value: Boolean) {
    busy.value = value
}

/** The connection test report for a server that could not be reached (ConnectivityTestJob kind 0). */
object ConnectionTester {
    suspend fun runTest(context: Context, server: String): String =
        withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val job = ConnectivityTestJob(server, context, null) as Function2<CoroutineScope, Continuation<String>, Any?>
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<String> { cont -> job.invoke(this, cont) }
        }
}
