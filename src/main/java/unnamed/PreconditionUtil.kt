package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Library calls that Java cannot make by name. */
abstract class PreconditionUtil {
    companion object {
        /**
         * foundation's Modifier.clickable. [mask] is its default mask: bit 0 set leaves [enabled]
         * at true, bit 1 set leaves [onClickLabel] unset; the role is always left unset.
         */
        @JvmStatic
        fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
            modifier.clickable(
                enabled = if (mask and 1 == 0) enabled else true,
                onClickLabel = if (mask and 2 == 0) onClickLabel else null,
                onClick = onClick,
            )
    }
}
