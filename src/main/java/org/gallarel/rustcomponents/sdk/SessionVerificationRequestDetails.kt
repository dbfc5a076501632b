package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class SessionVerificationRequestDetails {
    override fun equals(other: Any?): Boolean {
        return other is SessionVerificationRequestDetails
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeSessionVerificationRequestDetails : FfiConverterRustBuffer<SessionVerificationRequestDetails> {
    override fun read(buf: ByteBuffer): SessionVerificationRequestDetails = SessionVerificationRequestDetails()

    override fun allocationSize_I7RO_PI(value: SessionVerificationRequestDetails): Long = 0L

    override fun write(value: SessionVerificationRequestDetails, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): SessionVerificationRequestDetails = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SessionVerificationRequestDetails): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SessionVerificationRequestDetails = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SessionVerificationRequestDetails): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
