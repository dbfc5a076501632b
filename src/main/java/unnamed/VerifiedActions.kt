package unnamed

/**
 * The verification panel's leaving actions: 1 "Done" once verified, 2 "Close" after a cancelled or
 * failed flow. Both put the panel back to its start and go back from the verification screen.
 */
class VerifiedActions(
    private val session: MatrixSession,
    private val channel: ErrorChannel,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        session.verification.reset()
        channel.pop()
    }
}
