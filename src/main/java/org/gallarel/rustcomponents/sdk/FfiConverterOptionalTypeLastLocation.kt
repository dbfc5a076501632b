/*
 * Carries an optional LastLocation as one flag byte, 0 when null and 1 when present. After a 1
 * comes the LastLocation converter's encoding. Reading consumes the flag before deciding whether
 * to decode further.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalTypeLastLocation : FfiConverterRustBuffer<LastLocation?> {
    override fun read(buf: ByteBuffer): LastLocation? {
        // Any flag byte besides 0 continues into the inner reader.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLastLocation.read(buf)
    }

    override fun allocationSize_I7RO_PI(value: LastLocation?): Long {
        if (value == null) {
            return 1L
        } else {
            // The leading 1L counts the flag byte.
            return 1L + FfiConverterTypeLastLocation.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: LastLocation?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeLastLocation.write(value, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): LastLocation? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    /**
     * lower delegates through lowerIntoRustBuffer to FfiConverter's helpers.
     */
    override fun lower(value: LastLocation?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): LastLocation? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: LastLocation?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
