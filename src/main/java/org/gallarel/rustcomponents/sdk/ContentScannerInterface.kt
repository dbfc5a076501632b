/*
 * Declares an asynchronous scan of a client's media source that yields a MediaScanResponse.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_contentscanner.MediaScanResponse

interface ContentScannerInterface {
    suspend fun `scan`(`client`: Client, `source`: MediaSource): MediaScanResponse

    companion object
}
