/*
 * An allow rule: membership of the room with the given id, or any other kind kept as its JSON
 * text.
 */
package org.gallarel.rustcomponents.sdk

sealed class AllowRule {
    data class RoomMembership(
        val `roomId`: kotlin.String
    ) : AllowRule() {
        companion object
    }

    data class Custom(
        val `json`: kotlin.String
    ) : AllowRule() {
        companion object
    }

    companion object
}
