/*
 * Holds five java.time.Duration limits, two each for the sync and encryption sync polls and
 * network, and one for the decryption deadline.
 */
package org.gallarel.rustcomponents.sdk

data class NotificationClientTimeouts (
    var `syncPollTimeout`: java.time.Duration,
    var `syncNetworkTimeout`: java.time.Duration,
    var `decryptionDeadline`: java.time.Duration,
    var `encryptionSyncPollTimeout`: java.time.Duration,
    var `encryptionSyncNetworkTimeout`: java.time.Duration
) {
    companion object
}
