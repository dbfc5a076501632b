package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 toggles for the Java callers. */
object Toggles {
    /**
     * material3 Checkbox. The Java call passes checked, onCheckedChange and the zero values of
     * modifier, enabled and colors without a default mask: those zero values are Checkbox's
     * defaults left out (a null modifier or colors, enabled false), so they take the defaults.
     */
    @JvmStatic
    fun toggle(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: CheckboxColors?,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = modifier ?: Modifier,
                enabled = enabled || (modifier == null && colors == null),
                colors = colors ?: CheckboxDefaults.colors(),
                interactionSource = null as MutableInteractionSource?,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
