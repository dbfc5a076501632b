package unnamed

/** What the update card shows: no check yet, a check running, its result or its error (and DownloadState). */
sealed interface UpdateState

/** No check has run yet. */
object UpdateIdle : UpdateState

/** A check of the update feeds is running. */
object UpdateChecking : UpdateState

/** The latest release that the last check or download found. */
data class UpdateResult(@JvmField val release: UpdateInfo) : UpdateState

/** The check or the download failed with [message]. */
data class UpdateError(@JvmField val message: String) : UpdateState
