/*
 * One sync response: its next batch token and its room id lists.
 */
package org.gallarel.rustcomponents.sdk

data class SyncResponseV2 (
    var `nextBatch`: kotlin.String,
    var `rooms`: SyncResponseRoomsV2
) {
    companion object
}
