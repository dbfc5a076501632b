/*
 * Carries an event's sender, its optional device, key and session identifiers, and two shield
 * states, one strict.
 */
package org.gallarel.rustcomponents.sdk

data class EventEncryptionInfo(
    var `senderId`: kotlin.String,
    var `senderDeviceId`: kotlin.String?,
    var `senderCurve25519Key`: kotlin.String?,
    var `sessionId`: kotlin.String?,
    var `shieldState`: ShieldState,
    var `shieldStateStrict`: ShieldState
) {
    companion object
}
