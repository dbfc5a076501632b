package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.MediaSource
import java.io.File
import java.security.MessageDigest

/** Downloaded media files, kept in `cache/media` (shared through the FileProvider). */
object MediaCache {
    /** Returns the file of [source], downloading it through [client] the first time. */
    suspend fun load(client: Client, context: Context, source: MediaSource?, name: String?, mimeType: String?): File {
        requireNotNull(source) { "No media source" }
        return withContext(Dispatchers.IO) {
            val dir = File(context.cacheDir, "media")
            dir.mkdirs()
            val file = File(dir, fileName(source.url(), name, mimeType))
            if (!file.isFile || file.length() == 0L) {
                val bytes = client.getMediaContent(source)
                // Written aside first, so a failed download never leaves a partial file under the final name.
                val part = File(dir, file.name + ".part")
                part.writeBytes(bytes)
                if (!part.renameTo(file)) {
                    part.delete()
                    error("Couldn't store ${file.name}")
                }
            }
            file
        }
    }

    private fun fileName(url: String, name: String?, mimeType: String?): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
        val prefix = digest.take(8).joinToString("") { "%02x".format(it) }
        val safeName = name?.replace(Regex("[^A-Za-z0-9._-]"), "_")?.takeLast(80)?.takeIf { it.isNotBlank() }
            ?: ("media" + extensionOf(mimeType))
        return "$prefix-$safeName"
    }

    private fun extensionOf(mimeType: String?): String {
        val ext = mimeType?.let { android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        return if (ext.isNullOrEmpty()) "" else ".$ext"
    }
}
