package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 buttons for the Java callers (shared object: members are added at the end). */
object Controls {
    /**
     * material3 TextButton (ten parameters). The Java calls pass onClick, modifier, enabled, shape,
     * colors, interactionSource and content (elevation, border and contentPadding always take their
     * defaults); [mask] is TextButton's default mask, numbered by its own parameter positions (a set
     * bit takes the default).
     */
    @JvmStatic
    fun textButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        interactionSource: MutableInteractionSource?,
        content: Function3<RowScope, Composer, Int, *>,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        fun given(index: Int) = mask and (1 shl index) == 0

        @Suppress("UNCHECKED_CAST")
        val label: @Composable RowScope.() -> Unit = composable(content)
        val body: @Composable () -> Unit = {
            TextButton(
                onClick = onClick,
                modifier = if (given(1)) modifier!! else Modifier,
                enabled = if (given(2)) enabled else true,
                shape = if (given(3)) shape!! else ButtonDefaults.textShape,
                colors = if (given(4)) colors!! else ButtonDefaults.textButtonColors(),
                interactionSource = if (given(8)) interactionSource else null,
                content = label,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * material3 Button with its default shape, colours, elevation, border, padding and interaction
     * source; [mask] is Button's default mask by its own parameter positions (bit 1 modifier, bit 2
     * enabled).
     */
    @JvmStatic
    fun button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, content: Any, composer: Composer, mask: Int) {
        fun given(index: Int) = mask and (1 shl index) == 0

        val label: @Composable RowScope.() -> Unit = composable(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Button(
                onClick = onClick,
                modifier = if (given(1)) modifier!! else Modifier,
                enabled = if (given(2)) enabled else true,
                content = label,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
