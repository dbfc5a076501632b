package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * The login column's third detail button (kind 0): after a failed connection test it opens the
 * system's network settings.
 */
class ComposeContent4(private val context: Context, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
