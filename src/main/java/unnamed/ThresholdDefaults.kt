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
    // The labels: SettingsRowContent kinds 26 to 29, SettingsEntryContent kinds 1 to 6 and 8.
    @JvmField
    val sdk31Headline = SettingsPieces.row(26)

    @JvmField
    val sdk31Supporting = SettingsPieces.row(27)

    @JvmField
    val appearanceHeadline = SettingsPieces.row(28)

    @JvmField
    val appearanceSupporting = SettingsPieces.row(29)

    @JvmField
    val privacyHeadline = SettingsPieces.entry(1)

    @JvmField
    val privacyToggleHeadline = SettingsPieces.entry(2)

    @JvmField
    val privacyToggleSupporting = SettingsPieces.entry(3)

    @JvmField
    val privacyOptionHeadline = SettingsPieces.entry(4)

    @JvmField
    val privacyOptionSupporting = SettingsPieces.entry(5)

    @JvmField
    val callsFieldLabel = SettingsPieces.entry(6)

    /** Shown under the field (the text field's supporting text). */
    @JvmField
    val callsFieldPlaceholder = SettingsPieces.entry(8)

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
