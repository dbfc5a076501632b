package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Content of the login column's show/hide-details button (kind 2): an arrow pointing down while the
 * detail is hidden and up while it is shown.
 */
class ComposeContent2(private val visible: MutableState<Boolean>, private val kind: Byte) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        if (visible.value) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "Hide details")
        } else {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "Show details")
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
