package unnamed

import org.gallarel.rustcomponents.sdk.ProfileListener
import org.gallarel.rustcomponents.sdk.UserProfile

/**
 * Forwards each change of the own profile to the session's ownProfile.
 */
class OwnProfileListener(private val session: MatrixSession) : ProfileListener {
    override fun call(profile: UserProfile) {
        session.ownProfile.value = UserProfile2(profile.userId, profile.displayName, profile.avatarUrl)
    }
}
