package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * How an Element Call widget encrypts the call.
 */
enum class EncryptionSystem {
    ;

    companion object
}

object FfiConverterTypeEncryptionSystem : FfiConverterRustBuffer<EncryptionSystem> {
    override fun read(buf: ByteBuffer): EncryptionSystem = try {
        EncryptionSystem.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: EncryptionSystem): Long = 4L

    override fun write(value: EncryptionSystem, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): EncryptionSystem = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EncryptionSystem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EncryptionSystem = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EncryptionSystem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
