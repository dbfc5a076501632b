/*
 * Declares the EncryptionState enum and its converter, which carries a constant as a 4-byte int
 * equal to its ordinal plus one.
 */
package uniffi.matrix_sdk_base

import java.nio.ByteBuffer

/**
 * Whether a room is encrypted, as far as the client knows.
 */
enum class EncryptionState {
    ENCRYPTED,
    NOT_ENCRYPTED,
    UNKNOWN;

    companion object
}

object FfiConverterTypeEncryptionState : FfiConverterRustBuffer<EncryptionState> {
    override fun read(buf: ByteBuffer): EncryptionState = try {
        // Example: 1 reads as ENCRYPTED, 2 as NOT_ENCRYPTED and 3 as UNKNOWN; 0 or 4 falls outside
        // entries and becomes a RuntimeException.
        EncryptionState.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: EncryptionState): Long = 4L

    override fun write(value: EncryptionState, buf: ByteBuffer) {
        // UNKNOWN writes 3. Reordering or inserting constants shifts these numbers, so both sides
        // must agree on the order.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): EncryptionState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EncryptionState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EncryptionState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EncryptionState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
