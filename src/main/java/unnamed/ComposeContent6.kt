package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.util.Locale

/**
 * A theme row's headline (kind 2): "Follow system" for [ThemeMode.SYSTEM], otherwise the entry's
 * name with only its first letter in upper case ("Light", "Dark"), as MultiCaseFunction kind 2.
 */
class ComposeContent6(private val theme: ThemeMode, private val kind: Byte) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        val label = theme.name.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
        Text(if (theme == ThemeMode.SYSTEM) "Follow system" else label)
    }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
