/*
 * Lifts a raw u64 value from native code into a RoomPreview object.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientGetRoomPreviewFromRoomId6: (Long) -> RoomPreview {
    override fun invoke(p1: Long): RoomPreview {
        return FfiConverterTypeRoomPreview.INSTANCE.lift(p1)
    }
}
