/*
 * Carries a location with a ts value across the FFI boundary as one RustBuffer. write lays down
 * the location's fields and then ts, and read takes them back in the same order.
 * allocationSize_I7RO_PI sums both parts so the buffer can be sized before writing.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class LastLocation(
    var `location`: LocationContent,
    var `ts`: ULong
) {
    companion object
}

object FfiConverterTypeLastLocation : FfiConverterRustBuffer<LastLocation> {
    /**
     * The reads must mirror write's order; swapping the two would misparse every buffer.
     */
    override fun read(buf: ByteBuffer): LastLocation {
        return LastLocation(
            FfiConverterTypeLocationContent.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: LastLocation): Long = (
            FfiConverterTypeLocationContent.allocationSize_I7RO_PI(value.`location`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`ts`)
    )

    override fun write(value: LastLocation, buf: ByteBuffer) {
        FfiConverterTypeLocationContent.write(value.`location`, buf)
        FfiConverterULong.write(value.`ts`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): LastLocation = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: LastLocation): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): LastLocation = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: LastLocation): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
