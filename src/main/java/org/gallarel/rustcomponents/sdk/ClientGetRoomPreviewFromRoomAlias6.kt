/*
 * Converts a raw u64 value from native code into a RoomPreview through
 * FfiConverterTypeRoomPreview's lift.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientGetRoomPreviewFromRoomAlias6: (Long) -> RoomPreview {
    override fun invoke(p1: Long): RoomPreview {
        return FfiConverterTypeRoomPreview.INSTANCE.lift(p1)
    }
}
