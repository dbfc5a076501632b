/*
 * Names a successor room by id, with an optional reason string.
 */
package org.gallarel.rustcomponents.sdk

data class SuccessorRoom (
    var `roomId`: kotlin.String,
    var `reason`: kotlin.String?
) {
    companion object
}
