package unnamed

/**
 * The verification panel's click actions (DispatchingLambda kind 2), all on the session's
 * [VerificationController]: 1 start, 2 try again, 3/6/11 cancel (waiting, preparing, confirming),
 * 4 ignore a request, 5 accept it, 7/9 emoji/numbers do not match, 8/10 they match.
 */
class VerificationLambda(private val session: MatrixSession, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        val verification = session.verification
        when (kind.toInt()) {
            1, 2 -> verification.requestDevice()
            4 -> verification.decline()
            5 -> verification.accept()
            7, 9 -> verification.mismatch()
            8, 10 -> verification.approve()
            else -> verification.cancel()
        }
    }
}
