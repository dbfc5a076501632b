package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * PoppyPushService's names for push state. [StatusFlow] is PushManager's status flow, as the
 * service updates it; [RegistrationStatus] is the message of a failed registration, shown as
 * [PushStatus.PushError]; [JobHandle] is the self-test's pending request ([PushManager.testRequest]);
 * [Failure] holds what a push's decoding threw.
 */
class StatusFlow(private val flow: MutableStateFlow<PushStatus>) {
    /** The flow's update as the service calls it, with no expected value: sets the status. */
    fun update(@Suppress("UNUSED_PARAMETER") expected: Nothing?, status: RegistrationStatus) {
        flow.value = PushStatus.PushError(status.message)
    }
}

class RegistrationStatus(@JvmField val message: String)

class JobHandle : CompletableDeferred<Any?> by CompletableDeferred()

class Failure(@JvmField val exception: Throwable)
