/*
 * Serializes a list of IdentityStatusChange as a 4-byte element count followed by each element in
 * list order, encoded by FfiConverterTypeIdentityStatusChange. read rebuilds the list in the same
 * order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeIdentityStatusChange : FfiConverterRustBuffer<List<IdentityStatusChange>> {
    override fun read(buf: ByteBuffer): List<IdentityStatusChange> {
        // The count uses the buffer's byte order, and a negative count makes the List construction
        // throw.
        val len = buf.getInt()
        return List<IdentityStatusChange>(len) {
            FfiConverterTypeIdentityStatusChange.read(buf)
        }
    }

    override fun allocationSize_I7RO_PI(value: List<IdentityStatusChange>): Long {
        val sizeForLength = 4L
        // Example: three items of 12 bytes each give 4 + 36 = 40, while an empty list needs just
        // 4.
        val sizeForItems = value.sumOf { FfiConverterTypeIdentityStatusChange.allocationSize_I7RO_PI(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<IdentityStatusChange>, buf: ByteBuffer) {
        // The count goes first because read needs it to know how many elements follow.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeIdentityStatusChange.write(it, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): List<IdentityStatusChange> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: List<IdentityStatusChange>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): List<IdentityStatusChange> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: List<IdentityStatusChange>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
