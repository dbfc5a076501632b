package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed labels of the appearance settings list (LoginScreenLambda mode 1), in the order of
 * SettingsStore's preferences: Material You (API 31+), pure black, then Privacy: typing
 * notifications, link previews, read receipts; then the Element Call URL field.
 */
object ThresholdDefaults {
    @JvmField
    val sdk31Headline: @Composable () -> Unit = { Text("Material You colours") }

    @JvmField
    val sdk31Supporting: @Composable () -> Unit = { Text("Use colours from your wallpaper instead of Poppy red") }

    @JvmField
    val appearanceHeadline: @Composable () -> Unit = { Text("Pure black dark theme") }

    @JvmField
    val appearanceSupporting: @Composable () -> Unit = { Text("Saves power on OLED screens") }

    @JvmField
    val privacyHeadline: @Composable () -> Unit = { Text("Send typing notifications") }

    @JvmField
    val privacyToggleHeadline: @Composable () -> Unit = { Text("Link previews") }

    @JvmField
    val privacyToggleSupporting: @Composable () -> Unit = {
        Text("Show a card for links in messages. Your homeserver fetches the page, so it learns which links you open.")
    }

    @JvmField
    val privacyOptionHeadline: @Composable () -> Unit = { Text("Send read receipts") }

    @JvmField
    val privacyOptionSupporting: @Composable () -> Unit = {
        Text("When off, receipts are private and only sync between your devices")
    }

    @JvmField
    val callsFieldLabel: @Composable () -> Unit = { Text("Element Call URL") }

    /** Shown under the field (the text field's supporting text). */
    @JvmField
    val callsFieldPlaceholder: @Composable () -> Unit = {
        Text("Calls use Element Call. Change this if your server hosts its own.")
    }
}
