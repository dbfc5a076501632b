package unnamed

/**
 * A place in the signed-in navigation's back stack (`Keyed` in the older files). [key] tells the
 * places apart (the keyed destinations: AboutTab "about", AppearanceKey
 * "appearance", CreateRoomAction "create-room", DevicesKey "devices", ExploreNavItem "explore",
 * RoomMembersKey "members/<roomId>", SpaceIdentifier "space/<spaceId>").
 */
interface Destination {
    val key: String
}

/** The room list, the first destination after signing in. */
data object RoomsDestination : Destination {
    override val key: String get() = "rooms"
    override fun toString(): String = "Rooms"
}

/** A room's timeline, optionally opened at [eventId] (= DispatchingLambda's RoomDestination). */
data class RoomNavigation(@JvmField val roomId: String, @JvmField val eventId: String?) : Destination {
    override val key: String get() = "room/$roomId"
}

/** A thread of room [first], rooted at event [second]. */
data class ThreadDestination(@JvmField val first: String, @JvmField val second: String) : Destination {
    override val key: String get() = "thread/$first/$second"
}

/** The details of room [value]. */
data class RoomInfoDestination(@JvmField val value: String) : Destination {
    override val key: String get() = "room-info/$value"
}

/** Inviting people to room [value]. */
data class InviteDestination(@JvmField val value: String) : Destination {
    override val key: String get() = "invite/$value"
}

/** The settings of room [value]. */
data class RoomSettingsDestination(@JvmField val value: String) : Destination {
    override val key: String get() = "room-settings/$value"
}

/** A media file: its [first] source, [second] title and [third] MIME type. */
data class MediaDestination(
    @JvmField val first: org.gallarel.rustcomponents.sdk.MediaSource,
    @JvmField val second: String,
    @JvmField val third: String?,
) : Destination {
    override val key: String get() = "media/$second"
}

data object SettingsDestination : Destination {
    override val key: String get() = "settings"
    override fun toString(): String = "Settings"
}

data object ProfileDestination : Destination {
    override val key: String get() = "profile"
    override fun toString(): String = "Profile"
}

data object AccountDestination : Destination {
    override val key: String get() = "account"
    override fun toString(): String = "Account"
}

data object NotificationsDestination : Destination {
    override val key: String get() = "notifications"
    override fun toString(): String = "Notifications"
}

data object SecurityDestination : Destination {
    override val key: String get() = "security"
    override fun toString(): String = "Security"
}

data object VerificationDestination : Destination {
    override val key: String get() = "verification"
    override fun toString(): String = "Verification"
}

data object LicensesDestination : Destination {
    override val key: String get() = "licenses"
    override fun toString(): String = "Licenses"
}

data object SearchDestination : Destination {
    override val key: String get() = "search"
    override fun toString(): String = "Search"
}
