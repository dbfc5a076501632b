/*
 * Maps a nullable JoinRule to a presence byte and, if present, the JoinRule converter's bytes, and
 * back again. read expects exactly the layout write produces, and allocationSize_I7RO_PI must
 * match it.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeJoinRule : FfiConverterRustBuffer<JoinRule?> {
    override fun read(buf: ByteBuffer): JoinRule? {
        // Only a 0 flag yields null.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeJoinRule.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: JoinRule?): Long {
        if (value == null) {
            return 1L
        } else {
            // Example: a rule sized at 8 bytes takes 9 with its flag.
            return 1L + FfiConverterTypeJoinRule.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: JoinRule?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The 1 is written before the payload because read checks it first.
            buf.put(1)
            FfiConverterTypeJoinRule.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): JoinRule? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: JoinRule?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): JoinRule? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: JoinRule?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
