/*
 * Encodes GrantGeneratedQrLoginProgress as a 4-byte tag from 1 to 6 plus any data that state
 * carries. Starting, SyncingSecrets and Done carry only the tag. QrReady carries QR code data,
 * QrScanned carries a check-code sender, and WaitingForAuth carries a verification URI and a
 * continuation sender. read, write and allocationSize_I7RO_PI must use the same tag for each state
 * and the same field order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeGrantGeneratedQrLoginProgress : FfiConverterRustBuffer<GrantGeneratedQrLoginProgress> {
    override fun read(buf: ByteBuffer): GrantGeneratedQrLoginProgress {
        // Tags outside 1 to 6 throw a RuntimeException instead of producing a state.
        return when (buf.getInt()) {
            1 -> GrantGeneratedQrLoginProgress.Starting
            2 -> GrantGeneratedQrLoginProgress.QrReady(
                FfiConverterTypeQrCodeData.read(buf),
            )
            // The byte form of the sender values is set by FfiConverterTypeCheckCodeSender and
            // FfiConverterTypeContinuationMessageSender; this converter only places them after the
            // tag.
            3 -> GrantGeneratedQrLoginProgress.QrScanned(
                FfiConverterTypeCheckCodeSender.read(buf),
            )
            // WaitingForAuth reads verificationUri before continuationSender, which is the order
            // write uses.
            4 -> GrantGeneratedQrLoginProgress.WaitingForAuth(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeContinuationMessageSender.read(buf),
            )
            5 -> GrantGeneratedQrLoginProgress.SyncingSecrets
            6 -> GrantGeneratedQrLoginProgress.Done
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * States with no data take 4 bytes; for example, WaitingForAuth is 4 plus the encoded URI size
     * plus the sender's size.
     */
    override fun allocationSize_I7RO_PI(value: GrantGeneratedQrLoginProgress): Long = when (value) {
        is GrantGeneratedQrLoginProgress.Starting -> 4L
        is GrantGeneratedQrLoginProgress.QrReady -> (
            4L +
            FfiConverterTypeQrCodeData.allocationSize_I7RO_PI(value.`qrCode`)
        )
        is GrantGeneratedQrLoginProgress.QrScanned -> (
            4L +
            FfiConverterTypeCheckCodeSender.allocationSize_I7RO_PI(value.`checkCodeSender`)
        )
        is GrantGeneratedQrLoginProgress.WaitingForAuth -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`verificationUri`) +
            FfiConverterTypeContinuationMessageSender.allocationSize_I7RO_PI(value.`continuationSender`)
        )
        is GrantGeneratedQrLoginProgress.SyncingSecrets -> 4L
        is GrantGeneratedQrLoginProgress.Done -> 4L
    }

    /**
     * The tag values here must match read: Starting 1, QrReady 2, QrScanned 3, WaitingForAuth 4,
     * SyncingSecrets 5, Done 6.
     */
    override fun write(value: GrantGeneratedQrLoginProgress, buf: ByteBuffer) {
        when (value) {
            is GrantGeneratedQrLoginProgress.Starting -> {
                buf.putInt(1)
            }
            is GrantGeneratedQrLoginProgress.QrReady -> {
                buf.putInt(2)
                FfiConverterTypeQrCodeData.write(value.`qrCode`, buf)
            }
            is GrantGeneratedQrLoginProgress.QrScanned -> {
                buf.putInt(3)
                FfiConverterTypeCheckCodeSender.write(value.`checkCodeSender`, buf)
            }
            is GrantGeneratedQrLoginProgress.WaitingForAuth -> {
                buf.putInt(4)
                FfiConverterString.INSTANCE.write(value.`verificationUri`, buf)
                FfiConverterTypeContinuationMessageSender.write(value.`continuationSender`, buf)
            }
            is GrantGeneratedQrLoginProgress.SyncingSecrets -> {
                buf.putInt(5)
            }
            is GrantGeneratedQrLoginProgress.Done -> {
                buf.putInt(6)
            }
        }
    }

    /**
     * These methods delegate to FfiConverterRustBuffer's default implementations, passing this
     * object as the converter to use.
     */
    override fun lift(value: RustBuffer.ByValue): GrantGeneratedQrLoginProgress = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: GrantGeneratedQrLoginProgress): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GrantGeneratedQrLoginProgress = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GrantGeneratedQrLoginProgress): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
