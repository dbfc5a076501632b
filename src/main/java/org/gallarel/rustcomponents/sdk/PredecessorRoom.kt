/*
 * Identifies a predecessor room solely by its room ID string.
 */
package org.gallarel.rustcomponents.sdk

data class PredecessorRoom (
    var roomId: kotlin.String
) {
    companion object
}
