/*
 * Sends WidgetSettings across the FFI inside a RustBuffer as widgetId, initAfterContentLoad and
 * rawUrl in that order, which read, write and allocationSize_I7RO_PI must all keep.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * A widget: its ID, whether it starts on its content_loaded message, and its URL with placeholders.
 */
data class WidgetSettings (
    var `widgetId`: kotlin.String,
    var `initAfterContentLoad`: kotlin.Boolean,
    var `rawUrl`: kotlin.String
) {
    companion object
}

object FfiConverterTypeWidgetSettings : FfiConverterRustBuffer<WidgetSettings> {
    override fun read(buf: ByteBuffer): WidgetSettings {
        // Arguments are evaluated left to right, so each field is read from where the previous one
        // ended.
        return WidgetSettings(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.INSTANCE.read(buf),
        )
    }

    /**
     * Sums the three fields' own bounds, which lowerIntoRustBuffer uses as the buffer's capacity.
     */
    override fun allocationSize_I7RO_PI(value: WidgetSettings): Long = (
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`widgetId`) +
        FfiConverterBoolean.allocationSize_I7RO_PI(value.`initAfterContentLoad`) +
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`rawUrl`)
    )

    override fun write(value: WidgetSettings, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`widgetId`, buf)
        FfiConverterBoolean.write(value.`initAfterContentLoad`, buf)
        FfiConverterString.INSTANCE.write(value.`rawUrl`, buf)
    }

    /**
     * Through liftFromRustBuffer, the buffer is freed after reading and any bytes left over raise
     * an error.
     */
    override fun lift(value: RustBuffer.ByValue): WidgetSettings = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: WidgetSettings): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): WidgetSettings = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: WidgetSettings): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
