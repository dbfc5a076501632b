/*
 * Represents a ContinuationMessageSender at the boundary as a Long handle. In a buffer that handle
 * takes up exactly 8 bytes, read with getLong and passed to lift.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeContinuationMessageSender : FfiConverter<ContinuationMessageSender, Long> {
    /**
     * lift builds the object from the raw handle with the UniffiWithHandle marker.
     */
    override fun lift(value: Long): ContinuationMessageSender = ContinuationMessageSender(UniffiWithHandle, value)

    override fun lower(value: ContinuationMessageSender): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): ContinuationMessageSender = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: ContinuationMessageSender): Long = 8L

    override fun write(value: ContinuationMessageSender, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    /**
     * FfiConverter's helpers are called directly, since this converter's FFI type is Long rather
     * than a RustBuffer.
     */
    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ContinuationMessageSender = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ContinuationMessageSender): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
