/*
 * Pairs a user id with the identity state it changed to, and serializes it as the string followed
 * by the 4-byte state tag. read, write and allocationSize must visit the two fields in that same
 * order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class IdentityStatusChange(
    var `userId`: kotlin.String,
    var `changedTo`: IdentityState
) {
    companion object
}

object FfiConverterTypeIdentityStatusChange : FfiConverterRustBuffer<IdentityStatusChange> {
    /**
     * userId is read first, then the state tag, the order write emits them.
     */
    override fun read(buf: ByteBuffer): IdentityStatusChange {
        return IdentityStatusChange(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterTypeIdentityState.read(buf),
        )
    }

    /**
     * The size is the string's own encoded size plus 4 bytes for the state, because
     * FfiConverterTypeIdentityState always reports 4.
     */
    override fun allocationSize_I7RO_PI(value: IdentityStatusChange): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`userId`) +
            FfiConverterTypeIdentityState.allocationSize_I7RO_PI(value.`changedTo`)
    )

    override fun write(value: IdentityStatusChange, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`userId`, buf)
        FfiConverterTypeIdentityState.write(value.`changedTo`, buf)
    }

    /**
     * lift and lower both delegate to the interface's default implementations, passing this
     * converter.
     */
    override fun lift(value: RustBuffer.ByValue): IdentityStatusChange = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: IdentityStatusChange): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): IdentityStatusChange = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: IdentityStatusChange): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
