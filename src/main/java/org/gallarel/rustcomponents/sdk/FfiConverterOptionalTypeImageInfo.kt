/*
 * Reads and writes an optional ImageInfo as a presence byte plus, when set, the bytes of
 * FfiConverterTypeImageInfo. The size reported for a value equals the number of bytes write puts.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeImageInfo : FfiConverterRustBuffer<ImageInfo?> {
    override fun read(buf: ByteBuffer): ImageInfo? {
        // The flag byte is consumed in every case, and a nonzero flag hands the rest to the inner
        // reader.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeImageInfo.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: ImageInfo?): Long {
        if (value == null) {
            return 1L
        } else {
            return 1L + FfiConverterTypeImageInfo.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: ImageInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The flag must be written before the payload, because read checks it first.
            buf.put(1)
            FfiConverterTypeImageInfo.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): ImageInfo? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ImageInfo?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ImageInfo? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ImageInfo?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
