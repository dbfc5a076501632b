/*
 * Two filter variants, Include and Exclude, each wrapping a list of TimelineEventCondition values.
 */
package uniffi.matrix_sdk_ui

sealed class TimelineEventFilter{
    
    data class Include(
        val v1: List<TimelineEventCondition>
    ) : TimelineEventFilter() {
        companion object
    }
    
    data class Exclude(
        val v1: List<TimelineEventCondition>
    ) : TimelineEventFilter() {
        companion object
    }
    
    
    companion object
}
