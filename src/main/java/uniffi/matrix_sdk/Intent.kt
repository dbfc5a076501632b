/*
 * Declares the Intent enum and its FFI converter, which writes a value as a single int equal to
 * its ordinal plus one and reads it back the same way.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * What an Element Call widget is opened for.
 */
enum class Intent {
    ;

    companion object
}

object FfiConverterTypeIntent : FfiConverterRustBuffer<Intent> {
    override fun read(buf: ByteBuffer): Intent = try {
        // Subtracting 1 undoes the offset added in write; a value outside 1..entries.size fails
        // the lookup and becomes a RuntimeException.
        Intent.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * The size is fixed at one 4-byte int.
     */
    override fun allocationSize_I7RO_PI(value: Intent): Long = 4L

    override fun write(value: Intent, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): Intent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Intent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Intent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Intent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
