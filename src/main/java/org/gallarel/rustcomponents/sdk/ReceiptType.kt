/*
 * Lists the receipt kinds and encodes each as a 4-byte integer equal to its ordinal plus one. So
 * READ is 1, READ_PRIVATE 2 and FULLY_READ 3, and reordering or inserting constants changes these
 * numbers.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class ReceiptType {
    READ,
    READ_PRIVATE,
    FULLY_READ;

    companion object
}

object FfiConverterTypeReceiptType : FfiConverterRustBuffer<ReceiptType> {
    override fun read(buf: ByteBuffer): ReceiptType = try {
        // Tag 3 gives index 2, FULLY_READ; tag 0 or 4 falls outside the array and becomes a
        // RuntimeException with the index error as its cause.
        ReceiptType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: ReceiptType): Long = 4L

    override fun write(value: ReceiptType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): ReceiptType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ReceiptType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ReceiptType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ReceiptType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
