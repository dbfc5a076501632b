/*
 * Serializes a nullable FormattedBody as a flag byte, 0 for null and 1 for present. After a 1 come
 * the bytes of FfiConverterTypeFormattedBody. allocationSize_I7RO_PI must count exactly the bytes
 * write emits.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeFormattedBody : FfiConverterRustBuffer<FormattedBody?> {
    override fun read(buf: ByteBuffer): FormattedBody? {
        // Any nonzero flag, not only 1, is taken as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFormattedBody.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: FormattedBody?): Long {
        if (value == null) {
            return 1L
        } else {
            // Example: if the inner converter sizes a body at 30 bytes, it needs 31 here.
            return 1L + FfiConverterTypeFormattedBody.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: FormattedBody?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFormattedBody.write(value, buf)
        }
    }

    /**
     * lift reaches this object's liftFromRustBuffer, which hands the buffer to FfiConverter's
     * helpers.
     */
    override fun lift(value: RustBuffer.ByValue): FormattedBody? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: FormattedBody?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): FormattedBody? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: FormattedBody?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
