package uniffi.matrix_sdk_ui

/**
 * `Timeline` read receipts tracking mode
 */
enum class TimelineReadReceiptTracking {
    
    
    
    /**
     * All events.
     */
    ALL_EVENTS,
    /**
     * Only message-like events.
     */
    MESSAGE_LIKE_EVENTS,
    /**
     * Read receipts are not tracked.
     */
    DISABLED;
    
    /**
     * Empty companion object gives a target for extension functions on this type.
     */
    companion object
}
