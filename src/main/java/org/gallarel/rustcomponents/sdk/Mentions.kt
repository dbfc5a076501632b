/*
 * Pairs a list of mentioned user IDs with a room flag; both can be changed after construction.
 */
package org.gallarel.rustcomponents.sdk

data class Mentions(
    var `userIds`: List<kotlin.String>,
    var `room`: kotlin.Boolean
) {
    companion object
}
