/*
 * Maps five log levels to Int codes for Rust, each written as 4 bytes: ERROR is 1, WARN 2, INFO 3,
 * DEBUG 4, TRACE 5.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

enum class LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE;

    companion object
}

object FfiConverterTypeLogLevel : FfiConverterRustBuffer<LogLevel> {
    override fun read(buf: ByteBuffer): LogLevel = try {
        // The code minus one indexes values(). A code of 0 gives -1 and 6 gives 5, both out of
        // range, and either becomes RuntimeException. Reordering the constants would change every
        // code.
        LogLevel.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: LogLevel): Long = 4L

    override fun write(value: LogLevel, buf: ByteBuffer) {
        // ordinal + 1 mirrors read. For example, DEBUG has ordinal 3 and is written as 4.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): LogLevel = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: LogLevel): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): LogLevel = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: LogLevel): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
