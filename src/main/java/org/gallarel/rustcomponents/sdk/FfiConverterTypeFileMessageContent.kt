/*
 * Encodes FileMessageContent as five fields in this order: filename, optional caption, optional
 * formatted caption, a required media source and optional FileInfo. filename and source are the
 * only fields read without an optional converter, so every encoded message includes them. read
 * passes the decoded values to the constructor by position.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeFileMessageContent : FfiConverterRustBuffer<FileMessageContent> {
    override fun read(buf: ByteBuffer): FileMessageContent {
        return FileMessageContent(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalTypeFormattedBody.read(buf),
            FfiConverterTypeMediaSource.read(buf),
            FfiConverterOptionalTypeFileInfo.read(buf),
        )
    }

    /**
     * The size is the sum of the five field sizes, taken in write order, so the buffer can be
     * allocated before write runs.
     */
    override fun allocationSize_I7RO_PI(value: FileMessageContent): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`filename`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`caption`) +
            FfiConverterOptionalTypeFormattedBody.allocationSize_I7RO_PI(value.`formattedCaption`) +
            FfiConverterTypeMediaSource.allocationSize_I7RO_PI(value.`source`) +
            FfiConverterOptionalTypeFileInfo.allocationSize_I7RO_PI(value.`info`)
    )

    /**
     * Any change to this order must also be made in read, because read passes the decoded values
     * to the FileMessageContent constructor by position.
     */
    override fun write(value: FileMessageContent, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`filename`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`caption`, buf)
        FfiConverterOptionalTypeFormattedBody.write(value.`formattedCaption`, buf)
        FfiConverterTypeMediaSource.write(value.`source`, buf)
        FfiConverterOptionalTypeFileInfo.write(value.`info`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): FileMessageContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: FileMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): FileMessageContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: FileMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
