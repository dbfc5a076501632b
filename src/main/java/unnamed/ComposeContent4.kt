package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * The login column's third detail button (kind 0): after a failed connection test it opens the
 * system's network settings, falling back to the settings app when the device has no such page.
 */
class ComposeContent4(private val context: Context, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        fun open(action: String) {
            val intent = Intent(action)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        try {
            open(Settings.ACTION_WIRELESS_SETTINGS)
        } catch (e: ActivityNotFoundException) {
            open(Settings.ACTION_SETTINGS)
        }
    }
}
