package unnamed

/**
 * What the session verification panel (DispatchingLambda kind 2) shows; held by
 * [VerificationController.state] and moved on by the SDK's verification delegate and the panel's
 * buttons ([VerificationLambda], [VerifiedActions]).
 */
sealed interface VerificationState

/** Nothing in progress: "Confirm it's you" with "Start verification". */
object ReadyState : VerificationState

/** Our request was sent; the other device has not accepted it yet. */
object WaitingState : VerificationState

/** Another device of ours asks to verify this one. */
class VerificationRequestState(
    @JvmField val userId: String,
    @JvmField val displayName: String?,
    @JvmField val deviceId: String,
    @JvmField val flowId: String,
) : VerificationState

/** The request was accepted; the SAS flow is being set up. */
object AcceptedState : VerificationState

/** SAS verification started; waiting for the emoji or numbers. */
object StartedState : VerificationState

/** The emoji to compare with the other device. */
class EmojiState(@JvmField val emojis: List<EmojiItem>) : VerificationState

/** The numbers to compare with the other device. */
class NumbersState(@JvmField val numbers: List<Int>) : VerificationState

/** We confirmed the match; waiting for the other device to confirm. */
object ConfirmingState : VerificationState

/** Both sides confirmed: this device is verified. */
object VerifiedState : VerificationState

/** One side cancelled or declined. */
object CancelledState : VerificationState

/** The flow failed (or could not be started). */
object FailedState : VerificationState

/** One short-auth-string emoji with its description. */
class EmojiItem(@JvmField val symbol: String, @JvmField val description: String)
