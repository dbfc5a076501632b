package uniffi.matrix_sdk_crypto

/**
 * What a login QR code asks the device that scans it to do.
 */
enum class QrCodeIntent {
    ;

    companion object
}
