package unnamed

/** The room list's filter chips. */
enum class RoomFilterKind {
    ALL,
    PEOPLE,
    GROUPS,
    FAVOURITES,
    INVITES,
    NON_RECEIPT,
    LOW_PRIORITY,
}
