package unnamed

import android.net.Uri

/** Content shared to the app: a text, files, or both. */
data class IncomingShare(val text: String?, val uris: List<Uri>)
