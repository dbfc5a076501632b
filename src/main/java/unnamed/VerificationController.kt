package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.SessionVerificationController
import org.gallarel.rustcomponents.sdk.SessionVerificationControllerDelegate
import org.gallarel.rustcomponents.sdk.SessionVerificationData
import org.gallarel.rustcomponents.sdk.SessionVerificationRequestDetails

/**
 * The session's verification: holds the SDK's verification controller once one is obtained, is its
 * delegate, and keeps the [state] that the verification panel (DispatchingLambda kind 2) renders.
 */
class VerificationController(
    val client: Client,
    val scope: CoroutineScope,
) : SessionVerificationControllerDelegate {
    var controller: SessionVerificationController? = null

    /** What the verification panel shows. */
    val state: MutableState<VerificationState> = mutableStateOf(ReadyState)

    /** True while the flow in progress is one this device requested. */
    private var outgoing = false
    private val lock = Mutex()

    init {
        // The delegate is installed at once, so requests from our other devices reach the panel.
        scope.launch {
            runCatching { obtain() }.onFailure { e -> Log.w("Verification", "no verification controller", e) }
        }
    }

    /** The SDK controller, fetched once and given this delegate. */
    suspend fun obtain(): SessionVerificationController = lock.withLock {
        controller ?: client.getSessionVerificationController().also {
            it.setDelegate(this)
            controller = it
        }
    }

    /** Runs [action] on the controller; a failure moves the panel to [FailedState]. */
    private fun run(action: suspend (SessionVerificationController) -> Unit) {
        scope.launch {
            try {
                action(obtain())
            } catch (e: Exception) {
                Log.w("Verification", "verification step failed", e)
                state.value = FailedState
            }
        }
    }

    /** Sends a verification request to our other devices ("Start verification", "Try again"). */
    fun requestDevice() {
        outgoing = true
        state.value = WaitingState
        run { it.requestDeviceVerification() }
    }

    /** Accepts the request shown in the panel. */
    fun accept() {
        outgoing = false
        state.value = AcceptedState
        run { it.acceptVerificationRequest() }
    }

    /** Ignores the request shown in the panel. */
    fun decline() {
        state.value = ReadyState
        run { it.declineVerification() }
    }

    /** The emoji or numbers match: confirms, then waits for the other device. */
    fun approve() {
        state.value = ConfirmingState
        run { it.approveVerification() }
    }

    /** The emoji or numbers do not match: the flow is cancelled as a mismatch. */
    fun mismatch() {
        state.value = CancelledState
        run { it.declineVerification() }
    }

    /** Cancels the flow in progress. */
    fun cancel() {
        state.value = CancelledState
        run { it.cancelVerification() }
    }

    /** Back to the start, once the panel is left after a finished, cancelled or failed flow. */
    fun reset() {
        outgoing = false
        state.value = ReadyState
    }

    override fun didAcceptVerificationRequest() {
        state.value = AcceptedState
        // Our own request was accepted: this side starts the emoji comparison.
        if (outgoing) run { it.startSasVerification() }
    }

    override fun didStartSasVerification() {
        state.value = StartedState
    }

    override fun didReceiveVerificationData(data: SessionVerificationData) {
        state.value = when (data) {
            is SessionVerificationData.Emojis -> EmojiState(data.emojis.map { EmojiItem(it.symbol(), it.description()) })
            is SessionVerificationData.Decimals -> NumbersState(data.values.map { it.toInt() })
        }
    }

    override fun didFail() {
        state.value = FailedState
    }

    override fun didCancel() {
        state.value = CancelledState
    }

    override fun didFinish() {
        state.value = VerifiedState
    }

    override fun didReceiveVerificationRequest(details: SessionVerificationRequestDetails) {
        outgoing = false
        val sender = details.senderProfile
        state.value = VerificationRequestState(sender.userId, sender.displayName, details.deviceId, details.flowId)
        // The request is acknowledged at once (SuspendTask kind 29), so the sender sees it arrived.
        CoroutineBuilders.launch(scope, null, SuspendTask(this, details, null, 29.toByte()), 3)
    }
}
