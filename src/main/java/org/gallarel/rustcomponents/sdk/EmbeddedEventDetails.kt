package org.gallarel.rustcomponents.sdk

/**
 * Sealed, so the when in destroy covers every variant with no else branch, and a new variant must
 * be added there.
 */
sealed class EmbeddedEventDetails: Disposable {
    /**
     * Only Ready and Error hand fields to Disposable.destroy; Unavailable and Pending hold none.
     */
    override fun destroy() {
        when (this) {
            is Unavailable -> 
                Unit
            is Pending -> 
                Unit
            is Ready -> Disposable.destroy(content, sender, senderProfile, timestamp, eventOrTransactionId)
            is Error -> Disposable.destroy(message)
        }
    }
    
    // The details of the embedded event are unavailable.
    object Unavailable : EmbeddedEventDetails()
    
    // The details of the embedded event are not available yet.
    object Pending : EmbeddedEventDetails()
    
    // The details of the embedded event are available.
    data class Ready(
            val `content`: TimelineItemContent, 
            val `sender`: kotlin.String, 
            val `senderProfile`: ProfileDetails, 
            val `timestamp`: kotlin.ULong, 
            val `eventOrTransactionId`: EventOrTransactionId) : EmbeddedEventDetails()  {
        companion object
    }
    
    // The details of the embedded event could not be obtained.
    data class Error(
            val `message`: kotlin.String) : EmbeddedEventDetails()  {
        companion object
    }
    
    companion object
}
