/*
 * Declares suspending queries about what the homeserver lets the account change or use, plus a
 * suspending refresh call.
 */
package org.gallarel.rustcomponents.sdk

interface HomeserverCapabilitiesInterface {
    suspend fun `canChangeAvatar`(): Boolean

    suspend fun `canChangeDisplayname`(): Boolean

    suspend fun `canChangePassword`(): Boolean

    suspend fun `canChangeThirdpartyIds`(): Boolean

    suspend fun `canGetLoginToken`(): Boolean

    suspend fun `extendedProfileFields`(): ExtendedProfileFields

    suspend fun `forgetsRoomWhenLeaving`(): Boolean

    suspend fun `refresh`()

    companion object
}
