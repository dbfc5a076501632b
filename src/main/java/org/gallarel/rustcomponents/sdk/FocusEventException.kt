/*
 * Errors that a focus-event call can report. Each subclass builds message from its fields, so
 * InvalidEventId reads eventId=x, err=y. The companion object lifts a Rust error buffer into one
 * of these subclasses.
 */
package org.gallarel.rustcomponents.sdk

sealed class FocusEventException : kotlin.Exception() {
    class EventNotFound(
        val `eventId`: kotlin.String
    ) : FocusEventException() {
        override val message
            get() = "eventId=${ `eventId` }"
    }
    class InvalidEventId(
        val `eventId`: kotlin.String, 
        val `err`: kotlin.String
    ) : FocusEventException() {
        override val message
            get() = "eventId=${ `eventId` }, err=${ `err` }"
    }
    
    class Other(
        val `msg`: kotlin.String
    ) : FocusEventException() {
        override val message
            get() = "msg=${ `msg` }"
    }
    

    /**
     * Because this is the companion, FocusEventException itself can be passed wherever this error
     * handler is expected.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<FocusEventException> {
        override fun lift(error_buf: RustBuffer.ByValue): FocusEventException = FfiConverterTypeFocusEventError.lift(error_buf)
    }

}
