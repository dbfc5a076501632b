package unnamed

import org.gallarel.rustcomponents.sdk.VerificationState

/**
 * Forwards each verification-state update to the session's verificationState.
 */
class VerificationStateListener(private val session: MatrixSession) :
    org.gallarel.rustcomponents.sdk.VerificationStateListener {
    override fun onUpdate(status: VerificationState) {
        session.verificationState.value = status
    }
}
