/*
 * Encodes EnableRecoveryProgress, a closed set of six states, as a 4-byte integer tag from 1 to 6
 * followed by any fields that state carries. write picks the tag from the variant. read maps the
 * tag back to a state and then reads that state's fields. allocationSize_I7RO_PI adds up the tag
 * and field sizes so the buffer can be sized before writing. The tag numbers in read and write
 * must stay in step.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeEnableRecoveryProgress : FfiConverterRustBuffer<EnableRecoveryProgress> {
    override fun read(buf: ByteBuffer): EnableRecoveryProgress {
        // The tag is read first; any tag outside 1 to 6 throws a RuntimeException instead of being
        // mapped to a state.
        return when (buf.getInt()) {
            1 -> EnableRecoveryProgress.Starting
            2 -> EnableRecoveryProgress.CreatingBackup
            3 -> EnableRecoveryProgress.CreatingRecoveryKey
            // BackingUp reads backedUpCount and then totalCount, which is the same order write
            // uses.
            4 -> EnableRecoveryProgress.BackingUp(
                FfiConverterUInt.read(buf),
                FfiConverterUInt.read(buf),
            )
            5 -> EnableRecoveryProgress.RoomKeyUploadError
            6 -> EnableRecoveryProgress.Done(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * States with no fields need only the 4-byte tag; BackingUp adds the sizes of its two UInt
     * fields, and Done adds the encoded size of recoveryKey.
     */
    override fun allocationSize_I7RO_PI(value: EnableRecoveryProgress): Long = when (value) {
        is EnableRecoveryProgress.Starting -> 4L
        is EnableRecoveryProgress.CreatingBackup -> 4L
        is EnableRecoveryProgress.CreatingRecoveryKey -> 4L
        is EnableRecoveryProgress.BackingUp -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`backedUpCount`) +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`totalCount`)
        )
        is EnableRecoveryProgress.RoomKeyUploadError -> 4L
        is EnableRecoveryProgress.Done -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`recoveryKey`)
        )
    }

    override fun write(value: EnableRecoveryProgress, buf: ByteBuffer) {
        when (value) {
            is EnableRecoveryProgress.Starting -> {
                buf.putInt(1)
            }
            is EnableRecoveryProgress.CreatingBackup -> {
                buf.putInt(2)
            }
            is EnableRecoveryProgress.CreatingRecoveryKey -> {
                buf.putInt(3)
            }
            is EnableRecoveryProgress.BackingUp -> {
                buf.putInt(4)
                FfiConverterUInt.write(value.`backedUpCount`, buf)
                FfiConverterUInt.write(value.`totalCount`, buf)
            }
            is EnableRecoveryProgress.RoomKeyUploadError -> {
                buf.putInt(5)
            }
            is EnableRecoveryProgress.Done -> {
                buf.putInt(6)
                FfiConverterString.INSTANCE.write(value.`recoveryKey`, buf)
            }
        }
    }

    /**
     * lift and the other RustBuffer entry points delegate to FfiConverterRustBuffer's default
     * implementations, passing this object as the converter to use.
     */
    override fun lift(value: RustBuffer.ByValue): EnableRecoveryProgress = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EnableRecoveryProgress): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EnableRecoveryProgress = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EnableRecoveryProgress): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
