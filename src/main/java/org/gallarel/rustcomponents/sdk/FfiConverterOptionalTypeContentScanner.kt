/*
 * Reads and writes a nullable ContentScanner behind a one-byte presence tag, 0 for null and 1 for
 * a value, the same layout the generic optional converter uses. A non-null value is passed to the
 * ContentScanner converter for both sizing and encoding, so its size is one byte more than the
 * scanner's own.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeContentScanner : FfiConverterRustBuffer<ContentScanner?> {
    override fun read(buf: ByteBuffer): ContentScanner? {
        // Any nonzero tag is treated as a present value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeContentScanner.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: ContentScanner?): Long {
        // Example: null costs 1 byte; otherwise the cost is 1 plus the scanner's own size.
        if (value == null) {
            return 1L
        } else {
            return 1L + FfiConverterTypeContentScanner.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: ContentScanner?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must come before the value so that read can decide whether to call the inner
            // converter.
            buf.put(1)
            FfiConverterTypeContentScanner.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): ContentScanner? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ContentScanner?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ContentScanner? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ContentScanner?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
