/*
 * Lists seven shield state codes as plain constants, plus an empty companion object.
 */
package uniffi.matrix_sdk_common

/**
 * A shield state code.
 */
enum class ShieldStateCode {
    AUTHENTICITY_NOT_GUARANTEED,
    UNKNOWN_DEVICE,
    UNSIGNED_DEVICE,
    UNVERIFIED_IDENTITY,
    VERIFICATION_VIOLATION,
    MISMATCHED_SENDER,
    SENT_IN_CLEAR;

    companion object
}
