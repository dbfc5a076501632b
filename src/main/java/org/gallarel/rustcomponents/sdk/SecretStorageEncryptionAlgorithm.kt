/*
 * Declares an enum and converts it to and from an Int that is one more than its ordinal.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Declares no constants, so values() is empty.
 */
enum class SecretStorageEncryptionAlgorithm {
    ;

    companion object
}

object FfiConverterTypeSecretStorageEncryptionAlgorithm : FfiConverterRustBuffer<SecretStorageEncryptionAlgorithm> {
    override fun read(buf: ByteBuffer): SecretStorageEncryptionAlgorithm = try {
        // Subtracts 1 to undo the +1 in write; any value outside the range of constants, including
        // 0, lands in the catch.
        SecretStorageEncryptionAlgorithm.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        // Rewraps the index error in a RuntimeException and keeps it as the cause.
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: SecretStorageEncryptionAlgorithm): Long = 4L

    override fun write(value: SecretStorageEncryptionAlgorithm, buf: ByteBuffer) {
        // Writes ordinal + 1, so the first constant would be encoded as 1.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): SecretStorageEncryptionAlgorithm = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SecretStorageEncryptionAlgorithm): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SecretStorageEncryptionAlgorithm = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SecretStorageEncryptionAlgorithm): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
