package unnamed

/**
 * The own user's profile as the UI shows it (the settings hub, ComposeLambda2 kind 0, reads its fields).
 */
data class UserProfile(
    @JvmField val userId: String,
    @JvmField val displayName: String?,
    @JvmField val avatarUrl: String?,
)
