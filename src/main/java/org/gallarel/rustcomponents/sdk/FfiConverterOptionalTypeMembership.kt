/*
 * Encodes a Membership that may be absent as a flag byte, 0 or 1, with the Membership converter's
 * bytes after a 1. read accepts exactly that layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeMembership : FfiConverterRustBuffer<Membership?> {
    override fun read(buf: ByteBuffer): Membership? {
        // Any flag other than 0 counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMembership.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: Membership?): Long {
        if (value == null) {
            // Absent values still take one byte for the flag.
            return 1L
        } else {
            return 1L + FfiConverterTypeMembership.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: Membership?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The flag comes before the payload; swapping them would break read.
            buf.put(1)
            FfiConverterTypeMembership.write(value, buf)
        }
    }

    /**
     * lift routes via liftFromRustBuffer to FfiConverter's helpers.
     */
    override fun lift(value: RustBuffer.ByValue): Membership? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Membership?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Membership? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Membership?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
