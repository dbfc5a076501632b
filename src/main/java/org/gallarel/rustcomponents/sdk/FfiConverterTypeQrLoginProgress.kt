/*
 * Converts QrLoginProgress values to and from RustBuffer bytes as an Int tag from 1 to 5 plus that
 * variant's payload. Starting, SyncingSecrets and Done carry only the tag.
 * EstablishingSecureChannel carries a UByte checkCode followed by the string checkCodeString.
 * WaitingForToken carries a string userCode. read, write and allocationSize_I7RO_PI must agree on
 * tags and field order, since nothing else in the bytes marks a field.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeQrLoginProgress : FfiConverterRustBuffer<QrLoginProgress> {
    override fun read(buf: ByteBuffer): QrLoginProgress {
        // Tags outside 1..5, including 0, throw RuntimeException.
        return when (buf.getInt()) {
            1 -> QrLoginProgress.Starting
            // checkCode is read before checkCodeString, the order write puts them in.
            2 -> QrLoginProgress.EstablishingSecureChannel(
                FfiConverterUByte.read(buf),
                FfiConverterString.INSTANCE.read(buf),
            )
            3 -> QrLoginProgress.WaitingForToken(
                FfiConverterString.INSTANCE.read(buf),
            )
            4 -> QrLoginProgress.SyncingSecrets
            5 -> QrLoginProgress.Done
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Example: WaitingForToken is 4 tag bytes plus whatever FfiConverterString reports for
     * userCode. EstablishingSecureChannel adds the UByte size and the string size to the 4. The
     * three tag-only variants are exactly 4.
     */
    override fun allocationSize_I7RO_PI(value: QrLoginProgress): Long = when (value) {
        is QrLoginProgress.Starting -> 4L
        is QrLoginProgress.EstablishingSecureChannel -> (
            4L +
            FfiConverterUByte.allocationSize_I7RO_PI(value.`checkCode`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`checkCodeString`)
        )
        is QrLoginProgress.WaitingForToken -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`userCode`)
        )
        is QrLoginProgress.SyncingSecrets -> 4L
        is QrLoginProgress.Done -> 4L
    }

    override fun write(value: QrLoginProgress, buf: ByteBuffer) {
        when (value) {
            is QrLoginProgress.Starting -> {
                buf.putInt(1)
            }
            is QrLoginProgress.EstablishingSecureChannel -> {
                // The tag goes before the UByte and string, matching read's tag 2 branch.
                buf.putInt(2)
                FfiConverterUByte.write(value.`checkCode`, buf)
                FfiConverterString.INSTANCE.write(value.`checkCodeString`, buf)
            }
            is QrLoginProgress.WaitingForToken -> {
                buf.putInt(3)
                FfiConverterString.INSTANCE.write(value.`userCode`, buf)
            }
            is QrLoginProgress.SyncingSecrets -> {
                buf.putInt(4)
            }
            is QrLoginProgress.Done -> {
                buf.putInt(5)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): QrLoginProgress = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: QrLoginProgress): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): QrLoginProgress = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: QrLoginProgress): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
