/*
 * Thread mode choice: Automatic carries a hideThreadedEvents flag, while ForceThread is one shared
 * stateless object.
 */
package uniffi.matrix_sdk_ui

sealed class TimelineEventFocusThreadMode{
    
    data class Automatic(
        val hideThreadedEvents: kotlin.Boolean
    ) : TimelineEventFocusThreadMode() {
        companion object
    }
    
    object ForceThread : TimelineEventFocusThreadMode()
    
    
    companion object
}
