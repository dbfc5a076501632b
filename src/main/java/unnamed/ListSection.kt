package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A list section (DispatchingLambda kind 18). */
object ListSection {
    /**
     * Shows [content] above one row per entry of [items] (its text); tapping a row calls
     * [onAction].
     */
    @JvmStatic
    @Composable
    fun show(items: List<*>, onAction: () -> Unit, content: @Composable () -> Unit) {
        Column {
            content()
            for (item in items) {
                ListItem(
                    headlineContent = { Text(item.toString()) },
                    modifier = Modifier.clickable(onClick = onAction),
                )
            }
        }
    }
}
