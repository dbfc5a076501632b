/*
 * Pairs an event ID string with its Receipt value.
 */
package org.gallarel.rustcomponents.sdk

data class UserReceipt (
    var `eventId`: kotlin.String,
    var `receipt`: Receipt
) {
    companion object
}
