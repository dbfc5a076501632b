/*
 * Passes QrCodeData objects across the boundary as one Long handle rather than as serialized
 * fields. lift wraps a handle in a new QrCodeData via UniffiWithHandle, and lower takes one from
 * uniffiCloneHandle. read and write carry that handle as 8 bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeQrCodeData : FfiConverter<QrCodeData, Long> {
    override fun lift(value: Long): QrCodeData = QrCodeData(UniffiWithHandle, value)

    override fun lower(value: QrCodeData): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): QrCodeData = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: QrCodeData): Long = 8L

    /**
     * Each write calls lower, so every write takes a new value from uniffiCloneHandle.
     */
    override fun write(value: QrCodeData, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): QrCodeData = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: QrCodeData): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
