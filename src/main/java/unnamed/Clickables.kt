package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Modifier.clickable under the first commit's name (Clickables.clickable). */
object Clickables {
    /** clickable with a defaults mask (bit 1: enabled, bit 2: label, bit 4: role). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = label) { onClick() }
}
