/*
 * Hands each enable-recovery progress update from the SDK to a Compose state, which its readers
 * observe.
 */
package unnamed

import androidx.compose.runtime.MutableState
import org.gallarel.rustcomponents.sdk.EnableRecoveryProgress
import org.gallarel.rustcomponents.sdk.EnableRecoveryProgressListener

/** Shows the progress of enabling recovery through [progress]. */
class RecoveryProgressListener(private val progress: MutableState<Any?>) : EnableRecoveryProgressListener {
    override fun onUpdate(status: EnableRecoveryProgress) {
        // Each update replaces the previous one, and readers must cast the Any? value back.
        progress.value = status
    }
}
