/*
 * Converts RtcTransport values to and from RustBuffer bytes, with tag 1 for LiveKit and tag 2 for
 * Custom, and defines a list converter built on that. LiveKit carries one string, serviceUrl.
 * Custom carries two strings, transportType then data. read, write and allocationSize_I7RO_PI
 * agree on these tags and this field order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRtcTransport : FfiConverterRustBuffer<RtcTransport> {
    override fun read(buf: ByteBuffer): RtcTransport {
        // Any tag other than 1 or 2, including 0, throws RuntimeException.
        return when (buf.getInt()) {
            1 -> RtcTransport.LiveKit(
                FfiConverterString.INSTANCE.read(buf),
            )
            // Both strings use the same converter, so the first value read is transportType and
            // the second is data only because write puts them in that order.
            2 -> RtcTransport.Custom(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Example: LiveKit is 4 tag bytes plus the size FfiConverterString gives for serviceUrl.
     * Custom adds both string sizes to the 4.
     */
    override fun allocationSize_I7RO_PI(value: RtcTransport): Long = when (value) {
        is RtcTransport.LiveKit -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`serviceUrl`)
        )
        is RtcTransport.Custom -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`transportType`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`data`)
        )
    }

    override fun write(value: RtcTransport, buf: ByteBuffer) {
        when (value) {
            is RtcTransport.LiveKit -> {
                buf.putInt(1)
                FfiConverterString.INSTANCE.write(value.`serviceUrl`, buf)
            }
            is RtcTransport.Custom -> {
                buf.putInt(2)
                FfiConverterString.INSTANCE.write(value.`transportType`, buf)
                FfiConverterString.INSTANCE.write(value.`data`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): RtcTransport = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RtcTransport): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RtcTransport = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RtcTransport): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * List converter for RtcTransport, built from FfiConverterSequence with
 * FfiConverterTypeRtcTransport as the converter for each element.
 */
object FfiConverterSequenceTypeRtcTransport : FfiConverterSequence<RtcTransport>(FfiConverterTypeRtcTransport)
