/*
 * Extra authentication for a request: password details, or an OAuth session string.
 */
package org.gallarel.rustcomponents.sdk

sealed class AuthData {
    data class Password(
        val `passwordDetails`: AuthDataPasswordDetails
    ) : AuthData() {
        companion object
    }

    data class OAuth(
        val `session`: kotlin.String
    ) : AuthData() {
        companion object
    }

    companion object
}
