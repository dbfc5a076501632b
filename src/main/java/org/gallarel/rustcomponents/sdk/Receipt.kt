/*
 * Represents a receipt with no fields: any two Receipt objects are equal and share one hash code,
 * and its converter reads and writes nothing and takes zero bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class Receipt {
    override fun equals(other: Any?): Boolean {
        return other is Receipt
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeReceipt : FfiConverterRustBuffer<Receipt> {
    /**
     * Consumes no bytes; each read yields a fresh instance that equals every other.
     */
    override fun read(buf: ByteBuffer): Receipt = Receipt()

    override fun allocationSize_I7RO_PI(value: Receipt): Long = 0L

    override fun write(value: Receipt, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): Receipt = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Receipt): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Receipt = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Receipt): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
