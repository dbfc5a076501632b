/*
 * Converts an InviteAvatars that may be null to and from a flag byte followed, when present, by
 * the output of FfiConverterTypeInviteAvatars. The flag costs one byte on top of the inner size.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeInviteAvatars : FfiConverterRustBuffer<InviteAvatars?> {
    override fun read(buf: ByteBuffer): InviteAvatars? {
        // Zero means null; any other flag byte means a value follows.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeInviteAvatars.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: InviteAvatars?): Long {
        if (value == null) {
            return 1L
        } else {
            return 1L + FfiConverterTypeInviteAvatars.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: InviteAvatars?, buf: ByteBuffer) {
        if (value == null) {
            // Null writes only the zero byte and nothing after it, which is why its size is 1.
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeInviteAvatars.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): InviteAvatars? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    /**
     * lower and lowerIntoRustBuffer both end in FfiConverter's buffer-level helpers.
     */
    override fun lower(value: InviteAvatars?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): InviteAvatars? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: InviteAvatars?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
