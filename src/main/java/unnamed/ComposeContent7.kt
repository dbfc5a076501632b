package unnamed

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * A theme row's leading radio button (kind 23), selected when [current] holds [theme]. It has no
 * click of its own: the whole row is clickable.
 */
class ComposeContent7(private val theme: ThemeMode, private val current: MutableState<ThemeMode>, private val kind: Byte) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        RadioButton(selected = current.value == theme, onClick = null)
    }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
