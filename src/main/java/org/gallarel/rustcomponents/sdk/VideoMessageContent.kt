package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class VideoMessageContent(
    var `caption`: kotlin.String?
) {
    companion object
}

object FfiConverterTypeVideoMessageContent : FfiConverterRustBuffer<VideoMessageContent> {
    override fun read(buf: ByteBuffer): VideoMessageContent {
        return VideoMessageContent(
            FfiConverterOptionalString.INSTANCE.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: VideoMessageContent): Long = (
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`caption`)
    )

    override fun write(value: VideoMessageContent, buf: ByteBuffer) {
        FfiConverterOptionalString.INSTANCE.write(value.`caption`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): VideoMessageContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: VideoMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): VideoMessageContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: VideoMessageContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
