/*
 * Carries an EncryptionSystem across the FFI as a 4-byte tag from 1 to 3, with SharedSecret's
 * secret string following its tag; the other two variants are the tag alone.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * How an Element Call widget encrypts the call.
 */
sealed class EncryptionSystem {
    object Unencrypted : EncryptionSystem()

    object PerParticipantKeys : EncryptionSystem()

    data class SharedSecret(
        val `secret`: kotlin.String
    ) : EncryptionSystem() {
        companion object
    }

    companion object
}

object FfiConverterTypeEncryptionSystem : FfiConverterRustBuffer<EncryptionSystem> {
    /**
     * Tags outside 1 to 3 throw rather than guess a variant.
     */
    override fun read(buf: ByteBuffer): EncryptionSystem = when (buf.getInt()) {
        1 -> EncryptionSystem.Unencrypted
        2 -> EncryptionSystem.PerParticipantKeys
        3 -> EncryptionSystem.SharedSecret(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * For secret "abc" the bound is 4 + (4 + 3 * 3) = 17 bytes, though write uses 4 + 4 + 3 = 11.
     */
    override fun allocationSize_I7RO_PI(value: EncryptionSystem): Long = when (value) {
        is EncryptionSystem.SharedSecret -> 4L + FfiConverterString.allocationSize_I7RO_PI(value.`secret`)
        else -> 4L
    }

    /**
     * Any new variant needs the same tag in read, write and allocationSize_I7RO_PI.
     */
    override fun write(value: EncryptionSystem, buf: ByteBuffer) {
        when (value) {
            is EncryptionSystem.Unencrypted -> buf.putInt(1)
            is EncryptionSystem.PerParticipantKeys -> buf.putInt(2)
            is EncryptionSystem.SharedSecret -> {
                buf.putInt(3)
                FfiConverterString.write(value.`secret`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): EncryptionSystem = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EncryptionSystem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EncryptionSystem = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EncryptionSystem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
