package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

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

        /** The rooms menu's items (ComposableContentLambda kind 2): text and icon of each. */
        @JvmField val firstItemText: @Composable () -> Unit = { Text("New room") }
        @JvmField val firstItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, null) }
        @JvmField val secondItemText: @Composable () -> Unit = { Text("Explore rooms") }
        @JvmField val secondItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null) }
        @JvmField val thirdItemText: @Composable () -> Unit = { Text("Join by address") }
        @JvmField val thirdItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, null) }
        @JvmField val fourthItemText: @Composable () -> Unit = { Text("Settings") }
        @JvmField val fourthItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Settings, null) }

        /** The label of the empty room list's button (ModeDependentContent mode 0). */
        @JvmField val DEFAULT: @Composable RowScope.() -> Unit = { Text("New room") }

        /** The room list's bottom spacer (BannerContent's last item). */
        @JvmField val u: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(88.dp)) }
    
        /** [clickable] under RoomHeaderContent's name, whose clicks are Action2s. */
        @JvmStatic
        fun withClick(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Action2, mask: Int): Modifier =
            clickable(modifier, enabled, onClickLabel, { onClick.invoke() }, mask)
}
}
