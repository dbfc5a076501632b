package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class Session {
    override fun equals(other: Any?): Boolean {
        return other is Session
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeSession : FfiConverterRustBuffer<Session> {
    override fun read(buf: ByteBuffer): Session = Session()

    override fun allocationSize_I7RO_PI(value: Session): Long = 0L

    override fun write(value: Session, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): Session = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Session): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Session = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Session): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
