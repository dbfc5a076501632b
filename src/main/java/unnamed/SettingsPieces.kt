package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The settings labels and icons as composables: SettingsEntryContent and SettingsRowContent by kind. */
object SettingsPieces {
    /**
     * SettingsEntryContent's piece [kind] (0 "About Poppy", 17 the SDK commit, 23 the home box...).
     * Its changed flags are 0 (uncertain), so the piece always draws rather than skips.
     */
    fun entry(kind: Int): @Composable () -> Unit = {
        SettingsEntryContent(kind.toByte()).invoke(Composer(currentComposer), 0)
    }

    /** SettingsRowContent's piece [kind] (0 "Sign out?", 7 the palette icon...), drawn as [entry] draws. */
    fun row(kind: Int): @Composable () -> Unit = {
        SettingsRowContent(kind.toByte()).invoke(ComposerHandle(currentComposer), 0)
    }
}
