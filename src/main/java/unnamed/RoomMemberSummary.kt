package unnamed

/** A joined room member as the mention suggestions show it. */
data class RoomMemberSummary(val userId: String, val displayName: String, val avatarUrl: String?)
