package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class UploadParameters {
    override fun equals(other: Any?): Boolean {
        return other is UploadParameters
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeUploadParameters : FfiConverterRustBuffer<UploadParameters> {
    override fun read(buf: ByteBuffer): UploadParameters = UploadParameters()

    override fun allocationSize_I7RO_PI(value: UploadParameters): Long = 0L

    override fun write(value: UploadParameters, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): UploadParameters = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: UploadParameters): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): UploadParameters = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: UploadParameters): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
