/*
 * Identifies a sticky event by sender, event type and sticky key string.
 */
package org.gallarel.rustcomponents.sdk

data class StickyKey (
    var `sender`: kotlin.String,
    var `eventType`: kotlin.String,
    var `stickyKey`: kotlin.String
) {
    companion object
}
