/*
 * Drives a VerificationController through the SDK delegate callbacks in order and checks the state
 * it publishes after each one. A second test checks that a panel action whose SDK call fails
 * leaves the state at FailedState. With Dispatchers.Unconfined, any coroutine the controller
 * starts begins on the calling thread, so the state is read straight after each call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.NoHandle
import org.gallarel.rustcomponents.sdk.SessionVerificationData
import org.gallarel.rustcomponents.sdk.SessionVerificationRequestDetails
import org.gallarel.rustcomponents.sdk.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The verification panel's state model: the SDK delegate's steps and the panel's actions. */
@RunWith(RobolectricTestRunner::class)
class VerificationControllerTest {
    // A client without a native handle: every SDK call fails, as an unreachable SDK would.
    private val verification = VerificationController(Client(NoHandle), CoroutineScope(Dispatchers.Unconfined))

    /**
     * States are compared with assertSame, so each one is a single shared object. The sequence
     * also shows that didCancel, didFail and reset are taken even after VerifiedState.
     */
    @Test
    fun theDelegateStepsMoveThePanel() {
        assertSame(ReadyState, verification.state.value)
        verification.didReceiveVerificationRequest(
            SessionVerificationRequestDetails(UserProfile("@alice:example.test", "Alice", null, null, null), "flow1", "PHONE", "Phone", 0uL),
        )
        // The request state copies the sender's user ID and display name, plus the device ID and
        // flow ID, from the details.
        val request = verification.state.value as VerificationRequestState
        assertEquals("@alice:example.test", request.userId)
        assertEquals("Alice", request.displayName)
        assertEquals("PHONE", request.deviceId)
        assertEquals("flow1", request.flowId)
        verification.didAcceptVerificationRequest()
        assertSame(AcceptedState, verification.state.value)
        verification.didStartSasVerification()
        assertSame(StartedState, verification.state.value)
        verification.didReceiveVerificationData(SessionVerificationData.Decimals(listOf(1234.toUShort(), 5678.toUShort(), 910.toUShort())))
        // The UShort decimals come back as plain Ints in NumbersState.numbers.
        assertEquals(listOf(1234, 5678, 910), (verification.state.value as NumbersState).numbers)
        verification.didFinish()
        assertSame(VerifiedState, verification.state.value)
        verification.didCancel()
        assertSame(CancelledState, verification.state.value)
        verification.didFail()
        assertSame(FailedState, verification.state.value)
        verification.reset()
        assertSame(ReadyState, verification.state.value)
    }

    @Test
    fun aStepTheSdkRefusesShowsTheFailure() {
        // requestDevice reaches the client that has no native handle, its call fails, and the
        // controller turns that failure into FailedState.
        verification.requestDevice()
        assertSame(FailedState, verification.state.value)
    }
}
