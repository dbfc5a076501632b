/*
 * Declares the RemovalReason enum with a converter that maps each constant to one 4-byte int,
 * ordinal plus one, and maps it back on read.
 */
package uniffi.matrix_sdk_base

import java.nio.ByteBuffer

/**
 * Why a sticky event was removed.
 */
enum class RemovalReason {
    ;

    companion object
}

object FfiConverterTypeRemovalReason : FfiConverterRustBuffer<RemovalReason> {
    override fun read(buf: ByteBuffer): RemovalReason = try {
        // A wire value v picks entries[v - 1]; a v outside 1..entries.size raises
        // IndexOutOfBoundsException, turned here into a RuntimeException.
        RemovalReason.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: RemovalReason): Long = 4L

    override fun write(value: RemovalReason, buf: ByteBuffer) {
        // Kept as the exact inverse of read, so a value written here reads back as the same
        // constant.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): RemovalReason = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RemovalReason): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RemovalReason = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RemovalReason): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
