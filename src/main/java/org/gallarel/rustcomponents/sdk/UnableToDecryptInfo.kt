/*
 * Represents an info value with no fields, together with a converter that reads and writes zero
 * bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class UnableToDecryptInfo {
    /**
     * With no fields to compare, any two UnableToDecryptInfo instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is UnableToDecryptInfo
    }

    /**
     * Every instance shares the class's hash code, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeUnableToDecryptInfo : FfiConverterRustBuffer<UnableToDecryptInfo> {
    /**
     * Reads nothing, so buf's position is unchanged and a fresh instance is returned each time.
     */
    override fun read(buf: ByteBuffer): UnableToDecryptInfo = UnableToDecryptInfo()

    override fun allocationSize_I7RO_PI(value: UnableToDecryptInfo): Long = 0L

    override fun write(value: UnableToDecryptInfo, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): UnableToDecryptInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: UnableToDecryptInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): UnableToDecryptInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: UnableToDecryptInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
