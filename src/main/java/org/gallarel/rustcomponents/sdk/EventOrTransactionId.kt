/*
 * Identifies a timeline item by exactly one of two keys, either an event id or a transaction id.
 */
package org.gallarel.rustcomponents.sdk

sealed class EventOrTransactionId {
    data class EventId(
        val `eventId`: kotlin.String
    ) : EventOrTransactionId() {
        companion object
    }

    data class TransactionId(
        val `transactionId`: kotlin.String
    ) : EventOrTransactionId() {
        companion object
    }

    companion object
}
