/*
 * Encodes FileInfo as four optional fields in a fixed order: mimetype, size, thumbnailInfo and
 * thumbnailSource. Each optional converter handles the present and absent cases itself, so this
 * object only fixes the order. read, write and allocationSize_I7RO_PI must all use that order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeFileInfo : FfiConverterRustBuffer<FileInfo> {
    override fun read(buf: ByteBuffer): FileInfo {
        return FileInfo(
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalTypeThumbnailInfo.INSTANCE.read(buf),
            FfiConverterOptionalTypeMediaSource.read(buf),
        )
    }

    /**
     * The size is the plain sum of the four optional field sizes; there is no outer tag because
     * FileInfo is a single record.
     */
    override fun allocationSize_I7RO_PI(value: FileInfo): Long = (
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`mimetype`) +
            FfiConverterOptionalULong.allocationSize_I7RO_PI(value.`size`) +
            FfiConverterOptionalTypeThumbnailInfo.INSTANCE.allocationSize_I7RO_PI(value.`thumbnailInfo`) +
            FfiConverterOptionalTypeMediaSource.allocationSize_I7RO_PI(value.`thumbnailSource`)
    )

    /**
     * thumbnailInfo is written before thumbnailSource to match read. A new field must be added at
     * the same position in all three methods.
     */
    override fun write(value: FileInfo, buf: ByteBuffer) {
        FfiConverterOptionalString.INSTANCE.write(value.`mimetype`, buf)
        FfiConverterOptionalULong.write(value.`size`, buf)
        FfiConverterOptionalTypeThumbnailInfo.INSTANCE.write(value.`thumbnailInfo`, buf)
        FfiConverterOptionalTypeMediaSource.write(value.`thumbnailSource`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): FileInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: FileInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): FileInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: FileInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
