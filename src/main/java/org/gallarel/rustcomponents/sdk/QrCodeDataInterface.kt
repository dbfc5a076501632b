/*
 * Declares access to QR code data: its intent, its optional base URL and server name, and its
 * Base64 and byte forms.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_crypto.QrCodeIntent

interface QrCodeDataInterface {
    fun `baseUrl`(): kotlin.String?

    fun `intent`(): QrCodeIntent

    fun `serverName`(): kotlin.String?

    fun `toBase64`(): kotlin.String

    fun `toBytes`(): ByteArray

    companion object
}
