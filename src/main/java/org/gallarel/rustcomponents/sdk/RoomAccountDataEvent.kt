/*
 * Declares the sealed type for room account data events and its converter to and from Rust
 * buffers. The converter reads a 4-byte tag and then throws for any value. Writing and sizing
 * throw as well, so no value can be passed to Rust through this converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class RoomAccountDataEvent {
    companion object
}

object FfiConverterTypeRoomAccountDataEvent : FfiConverterRustBuffer<RoomAccountDataEvent> {
    override fun read(buf: ByteBuffer): RoomAccountDataEvent {
        // The tag is consumed before the throw, but decoding fails whatever its value.
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Sizing throws, so lower and lowerIntoRustBuffer fail before anything is written.
     */
    override fun allocationSize_I7RO_PI(value: RoomAccountDataEvent): Long = throw NoWhenBranchMatchedException()

    override fun write(value: RoomAccountDataEvent, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): RoomAccountDataEvent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomAccountDataEvent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomAccountDataEvent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomAccountDataEvent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
