package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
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

        /**
         * The "New chat" menu's items (ComposableContentLambda kind 2): text and icon of each, the
         * ChatActionsLambda kinds 1 to 7 (Join by address has no icon there).
         */
        @JvmField val firstItemText: @Composable () -> Unit = composable(ChatActionsLambda(1.toByte()))
        @JvmField val firstItemIcon: @Composable () -> Unit = composable(ChatActionsLambda(2.toByte()))
        @JvmField val secondItemText: @Composable () -> Unit = composable(ChatActionsLambda(3.toByte()))
        @JvmField val secondItemIcon: @Composable () -> Unit = composable(ChatActionsLambda(4.toByte()))
        @JvmField val thirdItemText: @Composable () -> Unit = composable(ChatActionsLambda(5.toByte()))
        @JvmField val thirdItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, null) }
        @JvmField val fourthItemText: @Composable () -> Unit = composable(ChatActionsLambda(6.toByte()))
        @JvmField val fourthItemIcon: @Composable () -> Unit = composable(ChatActionsLambda(7.toByte()))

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
