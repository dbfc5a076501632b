package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.RoomNotificationMode

internal class RoomNotificationDefaultCoroutine(
    private val session: MatrixSession,
    private val isOneToOne: Boolean,
    private val mode: RoomNotificationMode,
    private val context: Context,
    private val refreshCounter: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val settings = session.client.getNotificationSettings()
            // The same mode is set for both values of the first flag. If the first call throws,
            // the second is not attempted.
            settings.setDefaultRoomNotificationMode(true, isOneToOne, mode)
            settings.setDefaultRoomNotificationMode(false, isOneToOne, mode)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val msg = ShareUtils.getErrorMessage(error)
            ShareUtils.showToast(context, msg)
        }
        // The counter is bumped even after a failure, so observers re-read the settings in either
        // case.
        refreshCounter.value = refreshCounter.value + 1
    }
}
