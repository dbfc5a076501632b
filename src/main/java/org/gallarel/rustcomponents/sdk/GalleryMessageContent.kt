package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class GalleryMessageContent(
    var `body`: kotlin.String
) {
    companion object
}

object FfiConverterTypeGalleryMessageContent : FfiConverterRustBuffer<GalleryMessageContent> {
    override fun read(buf: ByteBuffer): GalleryMessageContent {
        return GalleryMessageContent(
            FfiConverterString.INSTANCE.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: GalleryMessageContent): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`)
    )

    override fun write(value: GalleryMessageContent, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`body`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): GalleryMessageContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: GalleryMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): GalleryMessageContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: GalleryMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
