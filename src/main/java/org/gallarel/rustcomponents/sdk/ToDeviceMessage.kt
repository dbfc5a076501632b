/*
 * Carries one to-device message: event type, sender, content string and optional encryption info.
 */
package org.gallarel.rustcomponents.sdk

data class ToDeviceMessage (
    var `eventType`: kotlin.String,
    var `senderId`: kotlin.String,
    var `content`: kotlin.String,
    var `encryptionInfo`: EventEncryptionInfo?
) {
    companion object
}
