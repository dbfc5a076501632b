/*
 * Declares Tweak as a sealed class with no cases, so its converter can never build or encode a
 * value.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class Tweak {
    companion object
}

object FfiConverterTypeTweak : FfiConverterRustBuffer<Tweak> {
    /**
     * Consumes the 4-byte discriminant, then throws for every input since no case exists to build.
     */
    override fun read(buf: ByteBuffer): Tweak {
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * allocationSize and write throw NoWhenBranchMatchedException for any value, as an empty when
     * would.
     */
    override fun allocationSize_I7RO_PI(value: Tweak): Long = throw NoWhenBranchMatchedException()

    override fun write(value: Tweak, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): Tweak = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Tweak): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Tweak = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Tweak): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
