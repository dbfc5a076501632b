package unnamed

import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.SessionVerificationController

/**
 * The session's verification: holds the SDK's verification controller once one is obtained.
 */
class VerificationController(
    val client: Client,
    val scope: CoroutineScope,
) {
    var controller: SessionVerificationController? = null
}
