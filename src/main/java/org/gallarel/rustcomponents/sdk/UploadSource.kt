/*
 * Models an upload either as a file named by filename or as in-memory bytes that carry a filename.
 */
package org.gallarel.rustcomponents.sdk

sealed class UploadSource {
    data class File(
        val `filename`: kotlin.String
    ) : UploadSource() {
        companion object
    }

    data class Data(
        val `bytes`: kotlin.ByteArray,
        val `filename`: kotlin.String
    ) : UploadSource() {
        companion object
    }

    companion object
}
