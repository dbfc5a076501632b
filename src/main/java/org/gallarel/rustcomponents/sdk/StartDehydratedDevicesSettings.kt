/*
 * Models settings that have no fields, and converts them for Rust. Every instance equals every
 * other. The converter writes and reads zero bytes, and read builds a fresh instance.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class StartDehydratedDevicesSettings {
    /**
     * Any two instances are equal because there is no state to compare; hashCode uses the class
     * hash, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is StartDehydratedDevicesSettings
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeStartDehydratedDevicesSettings : FfiConverterRustBuffer<StartDehydratedDevicesSettings> {
    override fun read(buf: ByteBuffer): StartDehydratedDevicesSettings = StartDehydratedDevicesSettings()

    /**
     * Nothing is written, so the value adds no bytes to a buffer, and read consumes none.
     */
    override fun allocationSize_I7RO_PI(value: StartDehydratedDevicesSettings): Long = 0L

    override fun write(value: StartDehydratedDevicesSettings, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): StartDehydratedDevicesSettings = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: StartDehydratedDevicesSettings): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): StartDehydratedDevicesSettings = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: StartDehydratedDevicesSettings): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
