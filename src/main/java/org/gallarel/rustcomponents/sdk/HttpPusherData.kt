/*
 * Holds the settings of an HTTP pusher and converts them to and from RustBuffer bytes. The fields
 * travel in declaration order, url, then format, then defaultPayload, and the two nullable fields
 * go through the optional converters.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class HttpPusherData (
    var `url`: kotlin.String,
    var `format`: PushFormat?,
    var `defaultPayload`: kotlin.String?
) {
    companion object
}

object FfiConverterTypeHttpPusherData : FfiConverterRustBuffer<HttpPusherData> {
    override fun read(buf: ByteBuffer): HttpPusherData {
        return HttpPusherData(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalTypePushFormat.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
        )
    }

    /**
     * Sums the three field sizes, so it must use the same converters that write uses.
     */
    override fun allocationSize_I7RO_PI(value: HttpPusherData): Long = (
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`url`) +
        FfiConverterOptionalTypePushFormat.allocationSize_I7RO_PI(value.`format`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`defaultPayload`)
    )

    /**
     * The order here must match the constructor argument order in read, or fields would be decoded
     * into the wrong slots.
     */
    override fun write(value: HttpPusherData, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`url`, buf)
        FfiConverterOptionalTypePushFormat.write(value.`format`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`defaultPayload`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): HttpPusherData = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: HttpPusherData): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): HttpPusherData = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: HttpPusherData): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
