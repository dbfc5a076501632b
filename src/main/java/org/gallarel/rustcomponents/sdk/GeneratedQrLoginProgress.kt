/*
 * Models the stages of a login driven by a generated QR code and converts them to a tagged layout.
 * Each stage is a 4-byte tag from 1 to 6. QrReady adds a QR payload, QrScanned a check-code sender
 * and WaitingForToken a user code string. Starting, SyncingSecrets and Done are singleton objects
 * with no payload. The type is Disposable, and destroy passes the payload of each data-bearing
 * stage on to Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class GeneratedQrLoginProgress : Disposable {
    object Starting : GeneratedQrLoginProgress()

    data class QrReady(
        val `qrCode`: QrCodeData
    ) : GeneratedQrLoginProgress() {
        companion object
    }

    data class QrScanned(
        val `checkCodeSender`: CheckCodeSender
    ) : GeneratedQrLoginProgress() {
        companion object
    }

    data class WaitingForToken(
        val `userCode`: kotlin.String
    ) : GeneratedQrLoginProgress() {
        companion object
    }

    object SyncingSecrets : GeneratedQrLoginProgress()

    object Done : GeneratedQrLoginProgress()

    /**
     * The three singleton stages have nothing to release, and each of the other three forwards its
     * single field. The when covers every subclass, so adding a stage means adding a branch here.
     */
    override fun destroy() {
        when (this) {
            is Starting -> Unit
            is QrReady -> Disposable.destroy(this.`qrCode`)
            is QrScanned -> Disposable.destroy(this.`checkCodeSender`)
            is WaitingForToken -> Disposable.destroy(this.`userCode`)
            is SyncingSecrets -> Unit
            is Done -> Unit
        }
    }

    companion object
}

object FfiConverterTypeGeneratedQrLoginProgress : FfiConverterRustBuffer<GeneratedQrLoginProgress> {
    override fun read(buf: ByteBuffer): GeneratedQrLoginProgress {
        // Tags 1, 5 and 6 return the shared singleton objects rather than new instances; any tag
        // outside 1 to 6 throws a RuntimeException.
        return when (buf.getInt()) {
            1 -> GeneratedQrLoginProgress.Starting
            2 -> GeneratedQrLoginProgress.QrReady(
                FfiConverterTypeQrCodeData.read(buf),
            )
            3 -> GeneratedQrLoginProgress.QrScanned(
                FfiConverterTypeCheckCodeSender.read(buf),
            )
            4 -> GeneratedQrLoginProgress.WaitingForToken(
                FfiConverterString.INSTANCE.read(buf),
            )
            5 -> GeneratedQrLoginProgress.SyncingSecrets
            6 -> GeneratedQrLoginProgress.Done
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The payload-free stages take only the 4-byte tag; WaitingForToken("abc") takes 4 plus the
     * size FfiConverterString reports for "abc".
     */
    override fun allocationSize_I7RO_PI(value: GeneratedQrLoginProgress): Long = when (value) {
        is GeneratedQrLoginProgress.Starting -> 4L
        is GeneratedQrLoginProgress.QrReady -> (
            4L +
            FfiConverterTypeQrCodeData.allocationSize_I7RO_PI(value.`qrCode`)
        )
        is GeneratedQrLoginProgress.QrScanned -> (
            4L +
            FfiConverterTypeCheckCodeSender.allocationSize_I7RO_PI(value.`checkCodeSender`)
        )
        is GeneratedQrLoginProgress.WaitingForToken -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`userCode`)
        )
        is GeneratedQrLoginProgress.SyncingSecrets -> 4L
        is GeneratedQrLoginProgress.Done -> 4L
    }

    /**
     * Tags written here must match the numbers read expects, since the receiving side picks the
     * variant by the tag alone.
     */
    override fun write(value: GeneratedQrLoginProgress, buf: ByteBuffer) {
        when (value) {
            is GeneratedQrLoginProgress.Starting -> {
                buf.putInt(1)
            }
            is GeneratedQrLoginProgress.QrReady -> {
                buf.putInt(2)
                FfiConverterTypeQrCodeData.write(value.`qrCode`, buf)
            }
            is GeneratedQrLoginProgress.QrScanned -> {
                buf.putInt(3)
                FfiConverterTypeCheckCodeSender.write(value.`checkCodeSender`, buf)
            }
            is GeneratedQrLoginProgress.WaitingForToken -> {
                buf.putInt(4)
                FfiConverterString.INSTANCE.write(value.`userCode`, buf)
            }
            is GeneratedQrLoginProgress.SyncingSecrets -> {
                buf.putInt(5)
            }
            is GeneratedQrLoginProgress.Done -> {
                buf.putInt(6)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): GeneratedQrLoginProgress = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: GeneratedQrLoginProgress): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GeneratedQrLoginProgress = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GeneratedQrLoginProgress): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
