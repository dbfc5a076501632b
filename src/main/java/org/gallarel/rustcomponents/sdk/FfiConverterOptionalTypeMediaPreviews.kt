/*
 * Serializes an optional MediaPreviews using a one-byte marker, 0 for null and 1 for a value. In
 * the second case the marker is followed by what FfiConverterTypeMediaPreviews writes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeMediaPreviews : FfiConverterRustBuffer<MediaPreviews?> {
    override fun read(buf: ByteBuffer): MediaPreviews? {
        // The marker is consumed even when it signals null, so the next read starts after it.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMediaPreviews.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: MediaPreviews?): Long {
        if (value == null) {
            return 1L
        } else {
            return 1L + FfiConverterTypeMediaPreviews.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: MediaPreviews?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // A present value writes marker 1 and then its own bytes, in the order read consumes
            // them.
            buf.put(1)
            FfiConverterTypeMediaPreviews.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): MediaPreviews? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MediaPreviews?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MediaPreviews? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MediaPreviews?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
