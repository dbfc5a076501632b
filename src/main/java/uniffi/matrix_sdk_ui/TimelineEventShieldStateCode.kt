package uniffi.matrix_sdk_ui

/**
 * A shield state code.
 */
enum class TimelineEventShieldStateCode {
    
    
    
    /**
     * Declaration order sets each entry's ordinal, so inserting or reordering entries changes
     * ordinal values and compareTo results.
     */
    AUTHENTICITY_NOT_GUARANTEED,
    
    
    
    UNKNOWN_DEVICE,
    
    
    
    UNSIGNED_DEVICE,
    /**
     * The sender of the event has not been verified, or the sender does not have any identity.
     */
    UNVERIFIED_IDENTITY,
    /**
     * The sender's identity was previously verified but has changed.
     */
    VERIFICATION_VIOLATION,
    /**
     * The `sender` field on the event does not match the owner of the device that established the
     * Megolm session.
     */
    MISMATCHED_SENDER,
    /**
     * Message wasn't encrypted.
     */
    SENT_IN_CLEAR;
    
    companion object
}
