package unnamed

import org.gallarel.rustcomponents.sdk.WidgetCapabilities
import org.gallarel.rustcomponents.sdk.WidgetCapabilitiesProvider
import org.gallarel.rustcomponents.sdk.getElementCallRequiredPermissions

/** Grants the Element Call widget the permissions it needs for this user and device. */
class CallWidgetCapabilities(private val userId: String, private val deviceId: String) : WidgetCapabilitiesProvider {
    override fun acquireCapabilities(capabilities: WidgetCapabilities): WidgetCapabilities =
        getElementCallRequiredPermissions(userId, deviceId)
}
