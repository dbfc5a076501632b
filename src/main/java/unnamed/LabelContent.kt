/*
 * Picks a card body by its kind byte and runs it with the caller's composer. Kind 1 shows the text
 * with 16 dp padding, and any other kind throws IllegalStateException.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/** Card content lambdas; kind 1 is the recovery key, selectable, in monospace. */
class LabelContent(private val kind: Byte, private val text: String) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The column scope and the caller's changed flags go unused: the body is run with changed 0.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = when (kind.toInt()) {
            1 -> { { SelectionContainer { Text(text, Modifier.padding(16.dp), fontFamily = FontFamily.Monospace) } } }
            else -> error("LabelContent kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
