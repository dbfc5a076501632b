/*
 * Pairs a pushkey with an app id and converts them as two strings back to back, pushkey first.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class PusherIdentifiers (
    var `pushkey`: kotlin.String,
    var `appId`: kotlin.String
) {
    companion object
}

object FfiConverterTypePusherIdentifiers : FfiConverterRustBuffer<PusherIdentifiers> {
    override fun read(buf: ByteBuffer): PusherIdentifiers {
        // The arguments are read in order, so the first string becomes pushkey and the second
        // becomes appId, the order in which write puts them.
        return PusherIdentifiers(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
        )
    }

    /**
     * The size is the sum of both string encodings, with no separator or count between them.
     */
    override fun allocationSize_I7RO_PI(value: PusherIdentifiers): Long = (
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`pushkey`) +
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`appId`)
    )

    override fun write(value: PusherIdentifiers, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`pushkey`, buf)
        // appId must follow pushkey here, or read would swap the two fields.
        FfiConverterString.INSTANCE.write(value.`appId`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): PusherIdentifiers = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PusherIdentifiers): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PusherIdentifiers = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PusherIdentifiers): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
