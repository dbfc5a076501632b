/*
 * Mirrors the progress states of a login grant through a scanned QR code and converts them to and
 * from the bytes carried in a RustBuffer. Each value starts with a 4-byte tag from 1 to 4. Only
 * WaitingForAuth is followed by data, which is its verificationUri string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class GrantQrLoginProgress {
    object Starting : GrantQrLoginProgress()

    data class WaitingForAuth(
        val `verificationUri`: kotlin.String
    ) : GrantQrLoginProgress() {
        companion object
    }

    object SyncingSecrets : GrantQrLoginProgress()

    object Done : GrantQrLoginProgress()

    companion object
}

object FfiConverterTypeGrantQrLoginProgress : FfiConverterRustBuffer<GrantQrLoginProgress> {
    override fun read(buf: ByteBuffer): GrantQrLoginProgress {
        // The tags must match those in write; an unknown tag means the two sides disagree, and it
        // raises a RuntimeException.
        return when (buf.getInt()) {
            1 -> GrantQrLoginProgress.Starting
            2 -> GrantQrLoginProgress.WaitingForAuth(
                FfiConverterString.INSTANCE.read(buf),
            )
            3 -> GrantQrLoginProgress.SyncingSecrets
            4 -> GrantQrLoginProgress.Done
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Example: Done needs 4 bytes for the tag alone, while WaitingForAuth needs 4 plus whatever
     * the string converter reports for the URI.
     */
    override fun allocationSize_I7RO_PI(value: GrantQrLoginProgress): Long = when (value) {
        is GrantQrLoginProgress.Starting -> 4L
        is GrantQrLoginProgress.WaitingForAuth -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`verificationUri`)
        )
        is GrantQrLoginProgress.SyncingSecrets -> 4L
        is GrantQrLoginProgress.Done -> 4L
    }

    /**
     * Writes in the same order that read consumes: the tag first, then any payload.
     */
    override fun write(value: GrantQrLoginProgress, buf: ByteBuffer) {
        when (value) {
            is GrantQrLoginProgress.Starting -> {
                buf.putInt(1)
            }
            is GrantQrLoginProgress.WaitingForAuth -> {
                buf.putInt(2)
                FfiConverterString.INSTANCE.write(value.`verificationUri`, buf)
            }
            is GrantQrLoginProgress.SyncingSecrets -> {
                buf.putInt(3)
            }
            is GrantQrLoginProgress.Done -> {
                buf.putInt(4)
            }
        }
    }

    /**
     * The remaining overrides delegate to the shared defaults in FfiConverterRustBuffer.
     */
    override fun lift(value: RustBuffer.ByValue): GrantQrLoginProgress = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: GrantQrLoginProgress): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GrantQrLoginProgress = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GrantQrLoginProgress): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
