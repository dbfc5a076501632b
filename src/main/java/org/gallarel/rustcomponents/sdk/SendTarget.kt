/*
 * Represents a value type that carries no fields; any two instances are equal, and its converter
 * writes and reads zero bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class SendTarget {
    /**
     * Equal to any other instance of this class, since there is no state to compare.
     */
    override fun equals(other: Any?): Boolean {
        return other is SendTarget
    }

    /**
     * Uses the class's hash so every instance hashes the same, in line with equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeSendTarget : FfiConverterRustBuffer<SendTarget> {
    override fun read(buf: ByteBuffer): SendTarget = SendTarget()

    /**
     * Zero bytes, matching write, which puts nothing in the buffer, and read, which consumes
     * nothing.
     */
    override fun allocationSize_I7RO_PI(value: SendTarget): Long = 0L

    override fun write(value: SendTarget, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): SendTarget = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SendTarget): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SendTarget = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SendTarget): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
