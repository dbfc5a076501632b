package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

/**
 * Click lambdas with three captured values (an R8-merged lambda group); [kind] picks the body.
 * Kinds of DispatchingLambda's buttons: 17 set up recovery (kind 11), 18 submit a text dialog
 * (kind 16), 25 send a test push (kind 22).
 */
@Suppress("UNCHECKED_CAST")
class TripleLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            17 -> {
                // Enables recovery: the progress state follows the SDK's steps, the key state
                // receives the new recovery key for the user to save.
                val session = first as MatrixSession
                val progress = second as MutableState<Any?>
                val recoveryKey = third as MutableState<String?>
                session.verification.scope.launch {
                    try {
                        recoveryKey.value = session.client.encryption()
                            .enableRecovery(false, null, RecoveryProgressListener(progress))
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // The key stays unset, so the screen keeps offering the setup.
                        android.util.Log.w("Poppy", "Setting up recovery failed", e)
                    } finally {
                        progress.value = null
                    }
                }
            }
            18 -> {
                // Hands the entered text on and closes the dialog.
                (first as (String) -> Unit).invoke(second as String)
                (third as MutableState<Boolean>).value = false
            }
            25 -> {
                // Sends a test push through the distributor and shows the outcome; the button
                // stays disabled while the test runs.
                val pushManager = first as PushManager
                val busy = second as MutableState<Boolean>
                val context = third as Context
                busy.value = true
                (context.applicationContext as app.poppy.PoppyApp).appContainer.scope.launch {
                    try {
                        ShareUtils.showToast(context, pushManager.sendTestNotification())
                    } catch (e: Throwable) {
                        ShareUtils.showToast(context, ShareUtils.getErrorMessage(e))
                    } finally {
                        busy.value = false
                    }
                }
            }
            16 -> {
                // The text input dialog's confirm button (DispatchingLambda kind 9): hands the
                // typed text to onConfirm, then closes the dialog.
                (first as (String) -> Unit).invoke((third as MutableState<String>).value)
                (second as () -> Unit).invoke()
            }
            22 -> {
                // A row of the notification-mode radio list (DispatchingLambda kind 1): selects
                // the mode and closes the dialog.
                (first as (Any?) -> Unit).invoke(second)
                (third as MutableState<Boolean>).value = false
            }
            // Kinds of other DispatchingLambda regions go above this line.
            else -> throw IllegalStateException("TripleLambda kind $kind")
        }
    }
}
