/*
 * Reads and writes a nullable FileInfo behind a one-byte presence tag, 0 for null and 1 for a
 * value. A non-null value is passed to the FileInfo converter for reading, sizing and writing, so
 * a present FileInfo costs one byte more than its own encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeFileInfo : FfiConverterRustBuffer<FileInfo?> {
    override fun read(buf: ByteBuffer): FileInfo? {
        // Any nonzero tag is treated as a present value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFileInfo.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: FileInfo?): Long {
        // Example: null costs 1 byte; otherwise the cost is 1 plus the FileInfo's own size.
        if (value == null) {
            return 1L
        } else {
            return 1L + FfiConverterTypeFileInfo.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: FileInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFileInfo.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): FileInfo? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: FileInfo?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): FileInfo? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: FileInfo?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
