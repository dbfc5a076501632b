/*
 * Encodes an optional Mentions as a presence byte followed, when present, by the encoding of the
 * Mentions converter, which is reached here through its INSTANCE.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeMentions : FfiConverterRustBuffer<Mentions?> {
    override fun read(buf: ByteBuffer): Mentions? {
        // Only a zero flag returns null; any other value reads a Mentions.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMentions.INSTANCE.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: Mentions?): Long {
        if (value == null) {
            return 1L
        } else {
            // The size is one flag byte plus the inner size, so null costs 1.
            return 1L + FfiConverterTypeMentions.INSTANCE.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: Mentions?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Writing 1 first lets read tell this value apart from null.
            buf.put(1)
            FfiConverterTypeMentions.INSTANCE.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): Mentions? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    /**
     * lower travels through lowerIntoRustBuffer to FfiConverter's helpers.
     */
    override fun lower(value: Mentions?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Mentions? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Mentions?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
