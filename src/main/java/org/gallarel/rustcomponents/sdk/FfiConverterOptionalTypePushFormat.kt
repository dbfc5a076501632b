/*
 * Serializes a nullable PushFormat as a flag byte, 0 for null and 1 for a value, with the
 * PushFormat converter's bytes after a 1. allocationSize_I7RO_PI counts the same bytes write
 * emits.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypePushFormat : FfiConverterRustBuffer<PushFormat?> {
    override fun read(buf: ByteBuffer): PushFormat? {
        // A nonzero flag of any value is treated as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePushFormat.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: PushFormat?): Long {
        if (value == null) {
            return 1L
        } else {
            // Example: a format sized at 10 takes 11.
            return 1L + FfiConverterTypePushFormat.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: PushFormat?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypePushFormat.write(value, buf)
        }
    }

    /**
     * lift goes through this object's liftFromRustBuffer before decoding via FfiConverter's
     * helpers.
     */
    override fun lift(value: RustBuffer.ByValue): PushFormat? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PushFormat?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PushFormat? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PushFormat?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
