/*
 * Encodes a MediaPreviewConfig or null as a leading flag byte, plus the MediaPreviewConfig
 * converter's bytes when the flag is 1. read, write and allocationSize_I7RO_PI stay in step on
 * this layout so that buffers are sized exactly.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeMediaPreviewConfig : FfiConverterRustBuffer<MediaPreviewConfig?> {
    override fun read(buf: ByteBuffer): MediaPreviewConfig? {
        // A nonzero flag, whatever its value, is decoded as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMediaPreviewConfig.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: MediaPreviewConfig?): Long {
        if (value == null) {
            return 1L
        } else {
            // Example: an inner size of 5 gives 6.
            return 1L + FfiConverterTypeMediaPreviewConfig.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: MediaPreviewConfig?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMediaPreviewConfig.write(value, buf)
        }
    }

    /**
     * lift passes through this object's liftFromRustBuffer on its way to FfiConverter's helpers.
     */
    override fun lift(value: RustBuffer.ByValue): MediaPreviewConfig? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MediaPreviewConfig?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MediaPreviewConfig? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MediaPreviewConfig?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
