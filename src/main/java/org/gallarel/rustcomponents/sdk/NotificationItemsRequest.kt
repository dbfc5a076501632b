/*
 * Names one room id and the event ids to fetch from it.
 */
package org.gallarel.rustcomponents.sdk

data class NotificationItemsRequest (
    var `roomId`: kotlin.String,
    var `eventIds`: List<kotlin.String>
) {
    companion object
}
