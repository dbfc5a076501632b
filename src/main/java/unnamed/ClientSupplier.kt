package unnamed

import app.poppy.PoppyApp
import org.gallarel.rustcomponents.sdk.Client

/** Kind 3: the signed-in Matrix client of the app's container, or null before sign-in. */
class ClientSupplier(@JvmField val app: PoppyApp, @JvmField val kind: Byte) : () -> Client? {
    override fun invoke(): Client? = app.appContainer?.matrix?.getClient()
}
