package unnamed

/** A release of the app as the update check found it (AppUpdater.fetchRelease). */
data class UpdateInfo(
    @JvmField val currentVersion: String,
    @JvmField val version: String,
    @JvmField val updateAvailable: Boolean,
    @JvmField val source: String,
    @JvmField val notes: String,
    @JvmField val releaseUrl: String,
    @JvmField val downloadUrl: String?,
    @JvmField val fileName: String?,
    @JvmField val sizeBytes: Long?,
)
