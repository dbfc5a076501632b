/*
 * Represents a cancel-info record that carries no fields: any two instances are equal, and its
 * converter reads and writes nothing, so lifting always yields a fresh empty object and lowering
 * produces an empty payload.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class SessionVerificationCancelInfo {
    override fun equals(other: Any?): Boolean {
        return other is SessionVerificationCancelInfo
    }

    override fun hashCode(): Int {
        // Every instance is equal to every other, so all must share one hash; the class's own hash
        // code gives that.
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeSessionVerificationCancelInfo : FfiConverterRustBuffer<SessionVerificationCancelInfo> {
    override fun read(buf: ByteBuffer): SessionVerificationCancelInfo = SessionVerificationCancelInfo()

    /**
     * Zero bytes, matching write, which puts nothing in the buffer.
     */
    override fun allocationSize_I7RO_PI(value: SessionVerificationCancelInfo): Long = 0L

    override fun write(value: SessionVerificationCancelInfo, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): SessionVerificationCancelInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SessionVerificationCancelInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SessionVerificationCancelInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SessionVerificationCancelInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
