package unnamed

import org.gallarel.rustcomponents.sdk.ProfileListener

/**
 * Forwards each change of the own profile to the session's ownProfile.
 */
class OwnProfileListener(private val session: MatrixSession) : ProfileListener {
    override fun call(profile: org.gallarel.rustcomponents.sdk.UserProfile) {
        session.ownProfile.value = UserProfile(profile.userId, profile.displayName, profile.avatarUrl)
    }
}
