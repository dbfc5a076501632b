package uniffi.matrix_sdk_ui

/**
 * A condition on the events that a timeline event filter includes or excludes.
 */
sealed class TimelineEventCondition {
    companion object
}
