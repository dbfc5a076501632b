/*
 * Encodes an IdentityResetHandle that may be null. One leading byte marks absence (0) or presence
 * (1). A present handle follows in the form FfiConverterTypeIdentityResetHandle writes. read,
 * write and allocationSize_I7RO_PI share this layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeIdentityResetHandle : FfiConverterRustBuffer<IdentityResetHandle?> {
    override fun read(buf: ByteBuffer): IdentityResetHandle? {
        // A flag byte other than 0 is treated as present, so only 0 yields null.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeIdentityResetHandle.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: IdentityResetHandle?): Long {
        if (value == null) {
            // The null case still takes up its single flag byte.
            return 1L
        } else {
            return 1L + FfiConverterTypeIdentityResetHandle.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: IdentityResetHandle?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeIdentityResetHandle.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): IdentityResetHandle? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    /**
     * lower goes through lowerIntoRustBuffer and then FfiConverter's buffer helpers.
     */
    override fun lower(value: IdentityResetHandle?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): IdentityResetHandle? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: IdentityResetHandle?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
