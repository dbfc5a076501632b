/*
 * Converts InviteAvatars by position as a 4-byte integer, the ordinal plus one: ON is 1 and OFF is
 * 2.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class InviteAvatars {
    ON,
    OFF;

    companion object
}

object FfiConverterTypeInviteAvatars : FfiConverterRustBuffer<InviteAvatars> {
    override fun read(buf: ByteBuffer): InviteAvatars = try {
        // Tag 2 gives index 1, which is OFF. 0, 3 or any other value is out of range and becomes a
        // RuntimeException that carries the original cause.
        InviteAvatars.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * Every value takes exactly the 4 bytes of its tag.
     */
    override fun allocationSize_I7RO_PI(value: InviteAvatars): Long = 4L

    override fun write(value: InviteAvatars, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): InviteAvatars = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: InviteAvatars): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): InviteAvatars = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: InviteAvatars): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
