/*
 * Models the types of room account data events as seven singletons with no data, plus Custom,
 * which owns a PrivateString. destroy() does nothing for the singletons and passes Custom's string
 * to Disposable.COMPANION.destroy, in the same way as MessageLikeEventType.
 */
package uniffi.ruma_events

/**
 * The type of a room account data event.
 */
sealed class RoomAccountDataEventType : Disposable {
    object FullyRead : RoomAccountDataEventType()

    object Tag : RoomAccountDataEventType()

    object MarkedUnread : RoomAccountDataEventType()

    object UnstableMarkedUnread : RoomAccountDataEventType()

    object MediaPreviewConfig : RoomAccountDataEventType()

    object UnstableMediaPreviewConfig : RoomAccountDataEventType()

    object SpaceOrder : RoomAccountDataEventType()

    data class Custom(
        val v1: PrivateString
    ) : RoomAccountDataEventType() {
        companion object
    }

    override fun destroy() {
        when (this) {
            is FullyRead,
            is Tag,
            is MarkedUnread,
            is UnstableMarkedUnread,
            is MediaPreviewConfig,
            is UnstableMediaPreviewConfig,
            is SpaceOrder -> Unit
            is Custom -> Disposable.COMPANION.destroy(this.v1)
        }
    }

    companion object
}
