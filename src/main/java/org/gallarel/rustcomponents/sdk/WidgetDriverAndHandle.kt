/*
 * Pairs a WidgetDriver with a WidgetDriverHandle and serializes the pair as the driver's 8-byte
 * handle followed by the handle's own encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class WidgetDriverAndHandle (
    var `driver`: WidgetDriver,
    var `handle`: WidgetDriverHandle
) : Disposable {
    /**
     * Covers both members, so disposing of the pair reaches the driver as well as the handle.
     */
    override fun destroy() {
        Disposable.destroy(this.`driver`, this.`handle`)
    }

    companion object
}

object FfiConverterTypeWidgetDriverAndHandle : FfiConverterRustBuffer<WidgetDriverAndHandle> {
    /**
     * The driver is read first, which is the order write uses. Reading the driver wraps its key in
     * a new WidgetDriver.
     */
    override fun read(buf: ByteBuffer): WidgetDriverAndHandle {
        return WidgetDriverAndHandle(
            FfiConverterTypeWidgetDriver.read(buf),
            FfiConverterTypeWidgetDriverHandle.read(buf),
        )
    }

    /**
     * The driver contributes 8 bytes; the handle's size comes from its own converter.
     */
    override fun allocationSize_I7RO_PI(value: WidgetDriverAndHandle): Long = (
        FfiConverterTypeWidgetDriver.allocationSize_I7RO_PI(value.`driver`) +
        FfiConverterTypeWidgetDriverHandle.allocationSize_I7RO_PI(value.`handle`)
    )

    override fun write(value: WidgetDriverAndHandle, buf: ByteBuffer) {
        // Writing lowers the driver, which sends a clone of its Rust handle, so the wrapper keeps
        // the one it holds.
        FfiConverterTypeWidgetDriver.write(value.`driver`, buf)
        FfiConverterTypeWidgetDriverHandle.write(value.`handle`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): WidgetDriverAndHandle = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: WidgetDriverAndHandle): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): WidgetDriverAndHandle = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: WidgetDriverAndHandle): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
