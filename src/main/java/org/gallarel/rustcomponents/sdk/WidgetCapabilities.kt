package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class WidgetCapabilities {
    override fun equals(other: Any?): Boolean {
        return other is WidgetCapabilities
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeWidgetCapabilities : FfiConverterRustBuffer<WidgetCapabilities> {
    override fun read(buf: ByteBuffer): WidgetCapabilities = WidgetCapabilities()

    override fun allocationSize_I7RO_PI(value: WidgetCapabilities): Long = 0L

    override fun write(value: WidgetCapabilities, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): WidgetCapabilities = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: WidgetCapabilities): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): WidgetCapabilities = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: WidgetCapabilities): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
