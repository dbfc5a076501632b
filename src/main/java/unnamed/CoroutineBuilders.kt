package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Close
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines' launch as the Java callers spell it, with the defaults mask of the call:
 * bit 1 leaves the context at its default.
 */
object CoroutineBuilders {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            block = block as suspend CoroutineScope.() -> Unit,
        )

    /** The same launch under the name of its defaults bridge, as OnClickLauncher calls it. */
    @JvmStatic
    fun `launch$default`(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, block, mask)


    /** ActionHandler's "Leave room" (kinds 18, 23) and "Close search" (kind 21) icons, merged here by the shrunk build. */
    @JvmStatic val leaveIcon: androidx.compose.ui.graphics.vector.ImageVector
        get() = Icons.AutoMirrored.Filled.ExitToApp
    @JvmStatic val closeIcon: androidx.compose.ui.graphics.vector.ImageVector
        get() = Icons.Filled.Close
}
