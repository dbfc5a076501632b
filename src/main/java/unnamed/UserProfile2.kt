package unnamed

/**
 * The own user's profile as the UI shows it.
 */
data class UserProfile2(
    val userId: String,
    val displayName: String?,
    val avatarUrl: String?,
)
