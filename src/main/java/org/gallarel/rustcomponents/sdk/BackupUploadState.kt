/*
 * Models the progress of a backup upload as four states and converts them to and from the byte
 * layout used across the native boundary. Each state is written as a 4-byte tag from 1 to 4. Only
 * Uploading carries a payload after its tag: the backed-up count, then the total count. read,
 * write and allocationSize_I7RO_PI must stay in step, because the reader consumes the bytes in
 * exactly the order the writer produced them.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class BackupUploadState {
    object Waiting : BackupUploadState()

    data class Uploading(
        val `backedUpCount`: UInt,
        val `totalCount`: UInt
    ) : BackupUploadState() {
        companion object
    }

    object Error : BackupUploadState()

    object Done : BackupUploadState()

    companion object
}

object FfiConverterTypeBackupUploadState : FfiConverterRustBuffer<BackupUploadState> {
    override fun read(buf: ByteBuffer): BackupUploadState {
        // Tags outside 1 to 4 throw a RuntimeException, so a new state needs a new tag on both the
        // read and the write side.
        return when (buf.getInt()) {
            1 -> BackupUploadState.Waiting
            2 -> BackupUploadState.Uploading(
                FfiConverterUInt.read(buf),
                FfiConverterUInt.read(buf),
            )
            3 -> BackupUploadState.Error
            4 -> BackupUploadState.Done
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Must equal the number of bytes write emits: 4 for the tag, plus, for Uploading only, the
     * size FfiConverterUInt reports for each count.
     */
    override fun allocationSize_I7RO_PI(value: BackupUploadState): Long = when (value) {
        is BackupUploadState.Waiting -> 4L
        is BackupUploadState.Uploading -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`backedUpCount`) +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`totalCount`)
        )
        is BackupUploadState.Error -> 4L
        is BackupUploadState.Done -> 4L
    }

    override fun write(value: BackupUploadState, buf: ByteBuffer) {
        when (value) {
            is BackupUploadState.Waiting -> {
                buf.putInt(1)
            }
            is BackupUploadState.Uploading -> {
                // Example: Uploading(3u, 10u) goes out as tag 2, then 3, then 10. read sees tag 2
                // and rebuilds Uploading(3u, 10u), since backedUpCount is written before
                // totalCount.
                buf.putInt(2)
                FfiConverterUInt.write(value.`backedUpCount`, buf)
                FfiConverterUInt.write(value.`totalCount`, buf)
            }
            is BackupUploadState.Error -> {
                buf.putInt(3)
            }
            is BackupUploadState.Done -> {
                buf.putInt(4)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): BackupUploadState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: BackupUploadState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): BackupUploadState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: BackupUploadState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
