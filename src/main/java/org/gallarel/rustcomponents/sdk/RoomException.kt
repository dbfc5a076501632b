/*
 * Errors that room operations can raise; each variant holds only a message string, which is passed
 * up to Exception. The ErrorHandler companion turns an error buffer from a Rust call status into a
 * RoomException by handing it to FfiConverterTypeRoomError.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomException(message: String): Exception(message) {
        // Each variant is a nested class
        // Flat enums carries a string error message, so no special implementation is necessary.
        class FailedSendingAttachment(message: String) : RoomException(message)
        
        class InvalidAttachmentMimeType(message: String) : RoomException(message)
        
        class InvalidAttachmentData(message: String) : RoomException(message)
        
        class TimelineUnavailable(message: String) : RoomException(message)
        
        class InvalidRepliedToEventId(message: String) : RoomException(message)
        
        class InvalidThumbnailData(message: String) : RoomException(message)
        
        class InvalidMediaInfo(message: String) : RoomException(message)
        

    /**
     * Naming the companion ErrorHandler lets the class itself be passed wherever a
     * UniffiRustCallStatusErrorHandler for RoomException is expected.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RoomException> {
        override fun lift(error_buf: RustBuffer.ByValue): RoomException = FfiConverterTypeRoomError.lift(error_buf)
    }
}
