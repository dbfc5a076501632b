/*
 * The identifier, password and session string for password authentication.
 */
package org.gallarel.rustcomponents.sdk

data class AuthDataPasswordDetails(
    var `identifier`: kotlin.String,
    var `password`: kotlin.String,
    var `session`: kotlin.String
) {
    companion object
}
