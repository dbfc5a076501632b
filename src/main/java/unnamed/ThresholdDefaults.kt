package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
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

    // Button labels of the session verification panel (DispatchingLambda kind 2).
    @JvmField
    val START_CONTENT: @Composable RowScope.() -> Unit = { Text("Start verification") }

    @JvmField
    val DECLINE_CONTENT: @Composable RowScope.() -> Unit = { Text("Ignore") }

    @JvmField
    val ACCEPT_CONTENT: @Composable RowScope.() -> Unit = { Text("Accept") }

    @JvmField
    val EMOJI_MISMATCH_CONTENT: @Composable RowScope.() -> Unit = { Text("They don't match") }

    @JvmField
    val EMOJI_MATCH_CONTENT: @Composable RowScope.() -> Unit = { Text("They match") }

    @JvmField
    val NUMBERS_MISMATCH_CONTENT: @Composable RowScope.() -> Unit = { Text("They don't match") }

    @JvmField
    val NUMBERS_MATCH_CONTENT: @Composable RowScope.() -> Unit = { Text("They match") }

    @JvmField
    val DONE_CONTENT: @Composable RowScope.() -> Unit = { Text("Done") }

    @JvmField
    val CLOSE_CONTENT: @Composable RowScope.() -> Unit = { Text("Close") }

    @JvmField
    val RETRY_CONTENT: @Composable RowScope.() -> Unit = { Text("Try again") }

    /** foundation Modifier.background(color, shape) for the Java callers (name-mangled there). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
}
