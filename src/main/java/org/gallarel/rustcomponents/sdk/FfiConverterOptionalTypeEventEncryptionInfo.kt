/*
 * Reads and writes a nullable EventEncryptionInfo behind a one-byte presence tag, 0 for null and 1
 * for a value. A non-null value is passed to the EventEncryptionInfo converter for reading, sizing
 * and writing. read, allocationSize and write therefore agree on one extra byte in front of the
 * encoded info.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeEventEncryptionInfo : FfiConverterRustBuffer<EventEncryptionInfo?> {
    override fun read(buf: ByteBuffer): EventEncryptionInfo? {
        // Any nonzero tag is treated as a present value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeEventEncryptionInfo.INSTANCE.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: EventEncryptionInfo?): Long {
        // Example: null costs 1 byte; otherwise the cost is 1 plus the info's own size.
        if (value == null) {
            return 1L
        } else {
            return 1L + FfiConverterTypeEventEncryptionInfo.INSTANCE.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: EventEncryptionInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must come before the value so that read can decide whether to call the inner
            // converter.
            buf.put(1)
            FfiConverterTypeEventEncryptionInfo.INSTANCE.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): EventEncryptionInfo? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EventEncryptionInfo?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EventEncryptionInfo? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EventEncryptionInfo?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
