/*
 * Describes why a background task stopped, as a sealed class: a panic with an optional message and
 * backtrace, an error with its message, or early termination.
 */
package uniffi.matrix_sdk_common

/**
 * Why a background task stopped.
 */
sealed class BackgroundTaskFailureReason {
    data class Panic(
        val message: kotlin.String?,
        val panicBacktrace: kotlin.String?
    ) : BackgroundTaskFailureReason() {
        companion object
    }

    data class Error(
        val error: kotlin.String
    ) : BackgroundTaskFailureReason() {
        companion object
    }

    object EarlyTermination : BackgroundTaskFailureReason()

    companion object
}
