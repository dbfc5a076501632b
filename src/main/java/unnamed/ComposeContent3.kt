package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/**
 * The login column's copy button (kind 0): puts the connection test's detail on the clipboard and
 * confirms with a toast.
 */
class ComposeContent3(private val context: Context, private val detail: String, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("Connection test", detail))
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }
}
