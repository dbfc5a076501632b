/*
 * Models one global account data event, one case per supported kind with that kind's content: the
 * direct-chat map, identity server, ignored users, push rules, the default secret-storage key id,
 * or one secret-storage key. AccountDataListener.onChange receives these values.
 */
package org.gallarel.rustcomponents.sdk

sealed class AccountDataEvent {
    data class Direct(
        val `map`: Map<kotlin.String, List<@JvmWildcard kotlin.String>>
    ) : AccountDataEvent() {
        companion object
    }

    data class IdentityServer(
        val `baseUrl`: kotlin.String?
    ) : AccountDataEvent() {
        companion object
    }

    data class IgnoredUserList(
        val `ignoredUsers`: Map<kotlin.String, IgnoredUser>
    ) : AccountDataEvent() {
        companion object
    }

    data class PushRules(
        val `global`: Ruleset
    ) : AccountDataEvent() {
        companion object
    }

    data class SecretStorageDefaultKey(
        val `keyId`: kotlin.String
    ) : AccountDataEvent() {
        companion object
    }

    /**
     * One secret-storage key event, picked by its key id; the name and the passphrase may be null.
     */
    data class SecretStorageKey(
        val `keyId`: kotlin.String,
        val `name`: kotlin.String?,
        val `algorithm`: SecretStorageEncryptionAlgorithm,
        val `passphrase`: PassPhrase?
    ) : AccountDataEvent() {
        companion object
    }

    companion object
}
