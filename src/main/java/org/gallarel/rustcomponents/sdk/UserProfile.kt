/*
 * Holds a user ID plus optional display name, avatar URL, status and call.
 */
package org.gallarel.rustcomponents.sdk

data class UserProfile (
    var `userId`: kotlin.String,
    var `displayName`: kotlin.String?,
    var `avatarUrl`: kotlin.String?,
    var `status`: UserStatus?,
    var `call`: UserCall?
) {
    companion object
}
