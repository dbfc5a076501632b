/*
 * PassPhrase holds no data, so every instance equals every other and all of them share one hash
 * code. Its wire form takes zero bytes: write puts nothing in the buffer, and read builds a fresh
 * instance without consuming any. The optional converter wraps it for nullable values.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class PassPhrase {
    /**
     * Equality depends on type alone, which keeps it consistent with the class-based hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        return other is PassPhrase
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypePassPhrase : FfiConverterRustBuffer<PassPhrase> {
    override fun read(buf: ByteBuffer): PassPhrase = PassPhrase()

    override fun allocationSize_I7RO_PI(value: PassPhrase): Long = 0L

    override fun write(value: PassPhrase, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): PassPhrase = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PassPhrase): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PassPhrase = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PassPhrase): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalTypePassPhrase : FfiConverterOptional<PassPhrase>(FfiConverterTypePassPhrase)
