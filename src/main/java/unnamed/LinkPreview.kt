package unnamed

/** The OpenGraph data of a URL shown under a message; imageUrl is an mxc:// URL or null. */
data class LinkPreview(
    val url: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val siteName: String?,
)
