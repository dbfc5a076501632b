/*
 * Handles nullable MembershipChange values with one leading presence byte and, when present, the
 * bytes FfiConverterTypeMembershipChange produces. The three serialization methods agree on this
 * layout, so sizing, writing and reading line up.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeMembershipChange : FfiConverterRustBuffer<MembershipChange?> {
    override fun read(buf: ByteBuffer): MembershipChange? {
        // Flag values other than 0 and 1 are also read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMembershipChange.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: MembershipChange?): Long {
        if (value == null) {
            return 1L
        } else {
            // Example: an inner size of 4 gives 5.
            return 1L + FfiConverterTypeMembershipChange.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: MembershipChange?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMembershipChange.write(value, buf)
        }
    }

    /**
     * lift ends in this object's liftFromRustBuffer and then FfiConverter's helpers.
     */
    override fun lift(value: RustBuffer.ByValue): MembershipChange? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MembershipChange?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MembershipChange? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MembershipChange?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
