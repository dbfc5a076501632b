package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The first commit's settings labels and icons as composables: SettingsEntryContent and SettingsRowContent by kind. */
object SettingsPieces {
    fun entry(kind: Int): @Composable () -> Unit = { Text("entry $kind") }
    fun row(kind: Int): @Composable () -> Unit = { Text("row $kind") }
}
