/*
 * Encodes a list of KnockRequest as an Int count and then, in order, each request's bytes from
 * FfiConverterTypeKnockRequest. read consumes them in the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeKnockRequest : FfiConverterRustBuffer<List<KnockRequest>> {
    override fun read(buf: ByteBuffer): List<KnockRequest> {
        // The count decides how many times the element reader runs, and each call advances the
        // buffer.
        val len = buf.getInt()
        return List<KnockRequest>(len) {
            FfiConverterTypeKnockRequest.read(buf)
        }
    }

    override fun allocationSize_I7RO_PI(value: List<KnockRequest>): Long {
        val sizeForLength = 4L
        // Sizes can vary from one request to the next, so each is measured. Example: an empty list
        // takes 4 bytes.
        val sizeForItems = value.sumOf { FfiConverterTypeKnockRequest.allocationSize_I7RO_PI(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<KnockRequest>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeKnockRequest.write(it, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): List<KnockRequest> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    /**
     * lower routes through lowerIntoRustBuffer to FfiConverter's helpers.
     */
    override fun lower(value: List<KnockRequest>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): List<KnockRequest> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: List<KnockRequest>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
