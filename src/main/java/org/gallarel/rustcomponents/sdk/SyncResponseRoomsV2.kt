/*
 * Lists the room ids in one sync response, grouped as invited, joined, left and knocked.
 */
package org.gallarel.rustcomponents.sdk

data class SyncResponseRoomsV2 (
    var `invited`: List<kotlin.String>,
    var `joined`: List<kotlin.String>,
    var `left`: List<kotlin.String>,
    var `knocked`: List<kotlin.String>
) {
    companion object
}
