package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The click of the "Rename device" dialog's submit button (LoginScreenLambda mode 2).
 *
 * It renames [device] to the text in [nameState] on the homeserver (`PUT /devices/{id}` through
 * [api], SuspendTask2 kind 1, off the main thread). On success it clears [selection], the devices
 * screen's selected device, which closes the dialog, and runs [onRenamed] (the screen's reload of
 * the list). On failure the dialog stays open and a toast names [apiDesc] and the server's error.
 */
class SubmitAction(
    private val scope: CoroutineScope,
    private val device: DeviceInfo,
    private val onRenamed: () -> Unit,
    private val selection: MutableState<DeviceInfo?>,
    private val nameState: MutableState<String>,
    private val api: ApiClient,
    private val context: Context,
    private val apiDesc: String,
) : () -> Unit {
    override fun invoke() {
        val name = nameState.value.trim()
        scope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                val rename = SuspendTask2(api, device.id, name, null, 1.toByte()) as suspend CoroutineScope.() -> Any?
                withContext(Dispatchers.IO, rename)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Toast.makeText(context, "$apiDesc failed: ${e.message ?: e.javaClass.simpleName}", Toast.LENGTH_LONG).show()
                return@launch
            }
            selection.value = null
            onRenamed()
        }
    }
}
