package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed labels of the app's composable singletons (merged name; others add at the end). */
object UiParts {
    /** Content of the "Set up recovery" button (DispatchingLambda kind 11). */
    @JvmField
    val BUTTON_CONTENT: @Composable RowScope.() -> Unit = { Text("Set up recovery") }

    /**
     * Placeholder of the room search field (DispatchingLambda kind 0), the "Search chats" label of
     * the app's singletons (ActionHandler kind 19).
     */
    @JvmField
    val FIELD_PLACEHOLDER: @Composable () -> Unit = { Text("Search chats") }
}
