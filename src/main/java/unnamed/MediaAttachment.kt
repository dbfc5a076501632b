package unnamed

import org.gallarel.rustcomponents.sdk.MediaSource

/** A message's media file: where to fetch it, its file name and its MIME type. */
data class MediaAttachment(val source: MediaSource, val name: String, val mimeType: String?)
