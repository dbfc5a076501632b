package org.gallarel.rustcomponents.sdk

/**
 * A file message.
 */
data class FileMessageContent(
    /**
     * The filename of the file.
     */
    var `filename`: kotlin.String,
    /**
     * The caption of the file.
     */
    var `caption`: kotlin.String?,
    /**
     * The formatted caption of the file.
     */
    var `formattedCaption`: FormattedBody?,
    /**
     * The source of the file.
     */
    var `source`: MediaSource,
    /**
     * The metadata attached to the file.
     */
    var `info`: FileInfo?
): Disposable {
    companion object {}
    /**
     * Destroying cascades into every field, including the nested FileInfo, so shared source or
     * info objects are destroyed too.
     */
    override fun destroy() {
        Disposable.destroy(
            this.`filename`,
            this.`caption`,
            this.`formattedCaption`,
            this.`source`,
            this.`info`
        )
    }
}
