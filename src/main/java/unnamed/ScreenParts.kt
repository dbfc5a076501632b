package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

/**
 * The room list top bar's navigation-icon slot (ScreenContent's `new TitleContent(callback, 6)`):
 * the settings button, ModeDependentContent's other mode (CallbackAction kind 10).
 */
class TitleContent(@JvmField val callback: ErrorChannel, @JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ModeDependentContent(callback, androidx.compose.runtime.mutableStateOf(null), 1.toByte()).invoke(composer, changed)
    }
}

/**
 * The room list top bar's actions (ScreenContent's `new ScreenActions(isSelected, scope, viewModel,
 * context)`). The older files' buttons for this bar ("Search chats", "Filter chats", in
 * ActionHandler) are still out of the build; the bar has "Search messages", which opens the Search
 * destination.
 */
class ScreenActions(
    @JvmField val isSelected: Boolean,
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: MatrixSession,
    @JvmField val context: Context,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeWith(composer) {
        val channel = LocalDestinations.current
        if (channel != null) {
            androidx.compose.material3.IconButton({ channel.send(SearchDestination) }) {
                androidx.compose.material3.Icon(ChatIcons.searchIcon, "Search messages")
            }
        }
    }
}
