/*
 * Names a message format: either Html, or Unknown carrying the format string as it was given.
 */
package org.gallarel.rustcomponents.sdk

sealed class MessageFormat {
    object Html : MessageFormat()

    data class Unknown(
        val `format`: kotlin.String
    ) : MessageFormat() {
        companion object
    }

    companion object
}
