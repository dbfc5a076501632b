/*
 * Turns a nullable MediaSource into a presence byte plus, if present, the encoding from
 * FfiConverterTypeMediaSource, and reverses this on read. The size helper adds one byte to the
 * inner size.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeMediaSource : FfiConverterRustBuffer<MediaSource?> {
    override fun read(buf: ByteBuffer): MediaSource? {
        // Zero yields null; any other flag byte leads to an inner read.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMediaSource.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: MediaSource?): Long {
        if (value == null) {
            return 1L
        } else {
            // Example: a source taking 50 bytes inside needs 51 here.
            return 1L + FfiConverterTypeMediaSource.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: MediaSource?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMediaSource.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): MediaSource? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    /**
     * lower and lowerIntoRustBuffer reach FfiConverter's buffer-level helpers.
     */
    override fun lower(value: MediaSource?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MediaSource? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MediaSource?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
