package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed labels of dialog buttons (the app's composable singletons), as button content. */
object ButtonLabels {
    /** The confirm button of a removal dialog (DispatchingLambda kind 15), in the error colour. */
    @JvmField
    val ACTION_CONTENT: @Composable RowScope.() -> Unit = {
        Text("Remove", color = MaterialTheme.colorScheme.error)
    }

    /** The confirm button of a text dialog (DispatchingLambda kind 16). */
    @JvmField
    val SUBMIT_CONTENT: @Composable RowScope.() -> Unit = { Text("OK") }

    /** The update banner's dismiss button (ComposableContentLambda's default kind). */
    @JvmField
    val dismissLabel: @Composable RowScope.() -> Unit = { Text("Later") }

    /** The update banner's action button. */
    @JvmField
    val actionLabel: @Composable RowScope.() -> Unit = { Text("Update") }
}
