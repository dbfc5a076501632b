package unnamed

/** The update download in progress: bytes written so far of [totalBytes] (null when unknown). */
data class DownloadState(
    @JvmField val release: UpdateInfo,
    @JvmField val downloadedBytes: Long,
    @JvmField val totalBytes: Long?,
)
