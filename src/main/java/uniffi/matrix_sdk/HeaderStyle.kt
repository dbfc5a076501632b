/*
 * Declares the HeaderStyle enum and its FFI converter, which carries each value as one 4-byte int
 * holding the constant's ordinal plus one.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * The header an Element Call widget shows.
 */
enum class HeaderStyle {
    ;

    companion object
}

object FfiConverterTypeHeaderStyle : FfiConverterRustBuffer<HeaderStyle> {
    override fun read(buf: ByteBuffer): HeaderStyle = try {
        // The wire value is 1-based, so 1 selects entries[0]; 0, a negative value or one past the
        // last constant indexes out of range and is rethrown as a RuntimeException.
        HeaderStyle.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * Every value takes exactly one int, whichever constant it is.
     */
    override fun allocationSize_I7RO_PI(value: HeaderStyle): Long = 4L

    override fun write(value: HeaderStyle, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): HeaderStyle = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: HeaderStyle): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): HeaderStyle = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: HeaderStyle): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
