package unnamed

import org.gallarel.rustcomponents.sdk.Session

/**
 * A stored account: the SDK session and the store paths and passphrase of its client.
 */
data class AccountRecord(
    @JvmField val session: Session,
    @JvmField val dataPath: String,
    @JvmField val cachePath: String,
    @JvmField val passphrase: String,
)
