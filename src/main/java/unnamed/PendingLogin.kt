package unnamed

import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.HomeserverLoginDetails
import org.gallarel.rustcomponents.sdk.SsoHandler
import uniffi.matrix_sdk.OAuthAuthorizationData

/**
 * A login in progress: the client built for the homeserver, its login options and the store it
 * will keep once the login succeeds.
 */
class PendingLogin(
    val client: Client,
    val loginDetails: HomeserverLoginDetails,
    val dataPath: String,
    val cachePath: String,
    val passphrase: String,
) {
    var oauthAuthorizationData: OAuthAuthorizationData? = null

    var ssoHandler: SsoHandler? = null
}
