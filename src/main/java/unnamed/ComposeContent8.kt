package unnamed

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The trailing switch of an appearance or privacy setting, bound to [state]. A change updates the
 * state, the SettingsStore flow and the stored preference that [kind] names: 0 dynamic_color,
 * 1 amoled, 2 send_typing, 3 link_previews, 4 send_receipts.
 */
class ComposeContent8(private val session: NotificationContext, private val state: MutableState<Boolean>, private val kind: Byte) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        Switch(checked = state.value, onCheckedChange = ::set)
    }

    private fun set(enabled: Boolean) {
        val settings = session.settings
        val (key, flow) = when (kind.toInt()) {
            0 -> "dynamic_color" to settings.dynamicColor
            1 -> "amoled" to settings.amoled
            2 -> "send_typing" to settings.sendTyping
            3 -> "link_previews" to settings.linkPreviews
            4 -> "send_receipts" to settings.sendReceipts
            else -> throw IllegalArgumentException("ComposeContent8 kind $kind")
        }
        state.value = enabled
        flow.value = enabled
        settings.prefs.edit().putBoolean(key, enabled).apply()
    }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
