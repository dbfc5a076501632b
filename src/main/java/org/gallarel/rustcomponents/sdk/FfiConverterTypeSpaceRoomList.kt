/*
 * Passes SpaceRoomList objects across the boundary as a 64-bit handle. lift wraps a received
 * handle with UniffiWithHandle into a new SpaceRoomList, and lower returns the object's
 * uniffiCloneHandle() result. The buffer forms read or write that handle as exactly 8 bytes, so
 * each write calls uniffiCloneHandle() once.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeSpaceRoomList : FfiConverter<SpaceRoomList, Long> {
    override fun lift(value: Long): SpaceRoomList = SpaceRoomList(UniffiWithHandle, value)

    override fun lower(value: SpaceRoomList): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): SpaceRoomList = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SpaceRoomList): Long = 8L

    override fun write(value: SpaceRoomList, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceRoomList = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceRoomList): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
