/*
 * Moves RoomListDynamicEntriesController objects across the boundary as a Long handle. lift builds
 * a new wrapper from a handle through UniffiWithHandle, and lower takes its value from
 * uniffiCloneHandle. read and write store that handle as one 8-byte long.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRoomListDynamicEntriesController : FfiConverter<RoomListDynamicEntriesController, Long> {
    override fun lift(value: Long): RoomListDynamicEntriesController = RoomListDynamicEntriesController(UniffiWithHandle, value)

    override fun lower(value: RoomListDynamicEntriesController): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): RoomListDynamicEntriesController = lift(buf.getLong())

    /**
     * Always 8 bytes, the size of the Long that write puts and read takes, whatever the object
     * holds.
     */
    override fun allocationSize_I7RO_PI(value: RoomListDynamicEntriesController): Long = 8L

    override fun write(value: RoomListDynamicEntriesController, buf: ByteBuffer) {
        // Going through lower means each write takes a new value from uniffiCloneHandle, not a
        // stored field.
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomListDynamicEntriesController = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomListDynamicEntriesController): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
