/*
 * Small timeline rows drawn with material3 Text in the theme's muted onSurfaceVariant colour and
 * centred, plus two helpers for the message composer: one writes a Boolean state, the other gives
 * an empty TextFieldValue.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Timeline rows. */
object TimelineComposables {
    /** A state-change line ("Alice joined the room"). */
    @JvmStatic
    @Composable
    fun j(text: String) {
        // Full width with 16 dp side and 4 dp vertical padding and bodySmall type, so a state line
        // sits tighter and smaller than the timeline-start notice.
        Text(
            text,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    /** The start of the room's timeline. */
    @JvmStatic
    @Composable
    fun l(title: String) {
        // The title is inserted as given. For example, "Team" shows "This is the beginning of
        // Team.".
        Text(
            "This is the beginning of $title.",
            Modifier.fillMaxWidth().padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /** Sets a Boolean state (the composer's editing flag). */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        // Writing a MutableState marks every composition that reads it for recomposition.
        state.value = value
    }

    /** An empty composer text. */
    @JvmStatic
    fun emptyText(): TextFieldValue = TextFieldValue("")
}
