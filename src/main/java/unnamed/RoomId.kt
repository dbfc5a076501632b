package unnamed

/**
 * One row of the room list: the summary that RoomListViewModel builds from a room's info and
 * latest event.
 */
data class RoomId(
    val id: String,
    val displayName: String,
    val avatarUrl: String?,
    val isDm: Boolean,
    val isEncrypted: Boolean,
    val isInvited: Boolean,
    val inviter: String?,
    val isFavourite: Boolean,
    val isLowPriority: Boolean,
    val isSpace: Boolean,
    @JvmField val isMuted: Boolean,
    val isMarkedUnread: Boolean,
    val unreadCount: Long,
    val unreadNotifications: Long,
    val unreadMentions: Long,
    val hasRoomCall: Boolean,
    val lastMessage: String?,
    val lastMessageTimestamp: Long,
    val topic: String?,
    val canonicalAlias: String?,
) {
    /** Marked unread, or with unread messages (the room list's badge rule). */
    fun isUnread(): Boolean = isMarkedUnread || unreadCount > 0
}
