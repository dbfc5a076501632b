/*
 * Names a kind of global account data event, matching AccountDataEvent's cases; only
 * SecretStorageKey carries data, a key id.
 */
package org.gallarel.rustcomponents.sdk

sealed class AccountDataEventType {
    object Direct : AccountDataEventType()

    object IdentityServer : AccountDataEventType()

    object IgnoredUserList : AccountDataEventType()

    object PushRules : AccountDataEventType()

    object SecretStorageDefaultKey : AccountDataEventType()

    data class SecretStorageKey(
        val `keyId`: kotlin.String
    ) : AccountDataEventType() {
        companion object
    }

    companion object
}
