package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class SessionVerificationData {
    override fun equals(other: Any?): Boolean {
        return other is SessionVerificationData
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeSessionVerificationData : FfiConverterRustBuffer<SessionVerificationData> {
    override fun read(buf: ByteBuffer): SessionVerificationData = SessionVerificationData()

    override fun allocationSize_I7RO_PI(value: SessionVerificationData): Long = 0L

    override fun write(value: SessionVerificationData, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): SessionVerificationData = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SessionVerificationData): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SessionVerificationData = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SessionVerificationData): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
