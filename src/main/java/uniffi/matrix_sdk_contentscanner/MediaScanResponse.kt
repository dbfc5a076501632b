package uniffi.matrix_sdk_contentscanner

/**
 * The content scanner's verdict on a media file: whether it is clean, and what the scanner said.
 */
data class MediaScanResponse(
    var `clean`: kotlin.Boolean,
    var `info`: kotlin.String
) {
    companion object
}
