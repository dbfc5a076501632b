/*
 * Handles a nullable InReplyToDetails with a leading byte that is 0 for null and 1 otherwise,
 * followed by the InReplyToDetails converter's encoding. read undoes write, and
 * allocationSize_I7RO_PI gives the length of that output.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeInReplyToDetails : FfiConverterRustBuffer<InReplyToDetails?> {
    override fun read(buf: ByteBuffer): InReplyToDetails? {
        // Nonzero flags other than 1 are still read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeInReplyToDetails.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: InReplyToDetails?): Long {
        if (value == null) {
            return 1L
        } else {
            // Example: an inner size of 40 gives 41, the extra byte being the flag.
            return 1L + FfiConverterTypeInReplyToDetails.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: InReplyToDetails?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeInReplyToDetails.write(value, buf)
        }
    }

    /**
     * Lifting routes through this object's liftFromRustBuffer on its way to FfiConverter's
     * helpers.
     */
    override fun lift(value: RustBuffer.ByValue): InReplyToDetails? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: InReplyToDetails?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): InReplyToDetails? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: InReplyToDetails?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
