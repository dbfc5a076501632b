/*
 * Lists three backup download strategies and carries one across the FFI as a 4-byte one-based
 * position in declaration order.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public enum class BackupDownloadStrategy {
    ONE_SHOT,AFTER_DECRYPTION_FAILURE,MANUAL;
    public companion object
}

object FfiConverterTypeBackupDownloadStrategy : FfiConverterRustBuffer<BackupDownloadStrategy> {
    override fun read(buf: ByteBuffer): BackupDownloadStrategy = try {
        // Tag 1 gives ONE_SHOT and 3 gives MANUAL; 0 or 4 index -1 or 3, out of range, and becomes
        // a RuntimeException.
        BackupDownloadStrategy.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: BackupDownloadStrategy): Long = 4L

    override fun write(value: BackupDownloadStrategy, buf: ByteBuffer) {
        // MANUAL, ordinal 2, is written as 3, so reordering the constants changes the numbers on
        // the wire.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): BackupDownloadStrategy = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: BackupDownloadStrategy): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): BackupDownloadStrategy = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: BackupDownloadStrategy): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
