package unnamed

/**
 * Whether an account is signed in: [Initial] until the stored session has been looked up.
 */
sealed class SessionState {
    object Initial : SessionState()

    object LoggedOut : SessionState()

    data class LoggedIn(val session: MatrixSession) : SessionState()
}
