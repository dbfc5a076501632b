/*
 * Models an outcome that carries no data: instances are interchangeable, and the buffer converter
 * serializes them to nothing and builds a new one on read.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class SendToDeviceOutcome {
    /**
     * With no fields, equality depends only on the type, so any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is SendToDeviceOutcome
    }

    /**
     * All instances share the class hash code, which keeps hashing consistent with equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeSendToDeviceOutcome : FfiConverterRustBuffer<SendToDeviceOutcome> {
    /**
     * Reads no bytes from buf and returns a new instance, so the buffer position is left
     * unchanged.
     */
    override fun read(buf: ByteBuffer): SendToDeviceOutcome = SendToDeviceOutcome()

    override fun allocationSize_I7RO_PI(value: SendToDeviceOutcome): Long = 0L

    /**
     * Writes nothing, since allocationSize_I7RO_PI reserves zero bytes for this type.
     */
    override fun write(value: SendToDeviceOutcome, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): SendToDeviceOutcome = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SendToDeviceOutcome): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SendToDeviceOutcome = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SendToDeviceOutcome): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
