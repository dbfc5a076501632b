/*
 * Represents a configuration value with no fields: all instances are equal, and the converter
 * moves it across the boundary as an empty buffer payload.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class SentryConfig {
    /**
     * Any instance of this class equals any other, because there are no fields to compare.
     */
    override fun equals(other: Any?): Boolean {
        return other is SentryConfig
    }

    /**
     * Every instance returns the class's hash code, matching the type-only equality.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeSentryConfig : FfiConverterRustBuffer<SentryConfig> {
    override fun read(buf: ByteBuffer): SentryConfig = SentryConfig()

    /**
     * Takes zero bytes, so read builds an instance without consuming anything and write puts
     * nothing in the buffer.
     */
    override fun allocationSize_I7RO_PI(value: SentryConfig): Long = 0L

    override fun write(value: SentryConfig, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): SentryConfig = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SentryConfig): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SentryConfig = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SentryConfig): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
