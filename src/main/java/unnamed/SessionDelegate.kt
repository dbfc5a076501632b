package unnamed

import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ClientSessionDelegate
import org.gallarel.rustcomponents.sdk.Session

/**
 * Lets the SDK read and update the stored session, e.g. after a token refresh.
 */
class SessionDelegate(private val manager: MatrixManager) : ClientSessionDelegate {
    override fun retrieveSessionFromKeychain(userId: String): Session =
        manager.sessionStore.findAccountByUserId(userId)?.session
            ?: throw ClientException.Generic("No stored session for $userId")

    override fun saveSessionInKeychain(session: Session) {
        // Only an account that is already stored is updated; its paths and passphrase are kept.
        val account = manager.sessionStore.findAccountByUserId(session.userId) ?: return
        manager.sessionStore.addAccount(account.copy(session = session))
    }
}
