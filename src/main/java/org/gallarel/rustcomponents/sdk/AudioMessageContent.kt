/*
 * An audio message's content: file name, optional plain and formatted caption, media source, audio
 * info, and optional audio or voice details.
 */
package org.gallarel.rustcomponents.sdk

data class AudioMessageContent(
    var `filename`: kotlin.String,
    var `caption`: kotlin.String?,
    var `formattedCaption`: FormattedBody?,
    var `source`: MediaSource,
    var `info`: AudioInfo?,
    var `audio`: UnstableAudioDetailsContent?,
    var `voice`: UnstableVoiceContent?
) : Disposable {
    /**
     * Hands all seven fields to Disposable.destroy, the null ones included.
     */
    override fun destroy() {
        Disposable.destroy(this.`filename`, this.`caption`, this.`formattedCaption`, this.`source`, this.`info`, this.`audio`, this.`voice`)
    }

    companion object
}
