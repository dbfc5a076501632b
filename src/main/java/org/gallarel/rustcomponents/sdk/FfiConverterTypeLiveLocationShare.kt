/*
 * Converts a LiveLocationShare record to and from its flat byte form for RustBuffer transfer. read
 * decodes five untagged fields in a fixed order, and write encodes them in that same order.
 * allocationSize_I7RO_PI adds up each field's encoded size. Nothing in the bytes names a field, so
 * the position of each value is what identifies it.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeLiveLocationShare : FfiConverterRustBuffer<LiveLocationShare> {
    override fun read(buf: ByteBuffer): LiveLocationShare {
        // The reads follow write's order: lastLocation, userId, startTs, timeout, beaconId. The
        // two ULong fields sit side by side, so changing their order here alone would swap startTs
        // and timeout with no error.
        return LiveLocationShare(
            FfiConverterOptionalTypeLastLocation.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.INSTANCE.read(buf),
        )
    }

    /**
     * The total is the plain sum of the five field sizes. There is no tag or header, because a
     * record has only one shape.
     */
    override fun allocationSize_I7RO_PI(value: LiveLocationShare): Long = (
            FfiConverterOptionalTypeLastLocation.allocationSize_I7RO_PI(value.`lastLocation`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`userId`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`startTs`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timeout`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`beaconId`)
    )

    override fun write(value: LiveLocationShare, buf: ByteBuffer) {
        FfiConverterOptionalTypeLastLocation.write(value.`lastLocation`, buf)
        FfiConverterString.INSTANCE.write(value.`userId`, buf)
        FfiConverterULong.write(value.`startTs`, buf)
        FfiConverterULong.write(value.`timeout`, buf)
        FfiConverterString.INSTANCE.write(value.`beaconId`, buf)
    }

    /**
     * The four lift and lower methods forward to FfiConverterRustBuffer.DefaultImpls, passing this
     * object, and hold no logic of their own. Any change to the byte layout belongs in read, write
     * and allocationSize_I7RO_PI.
     */
    override fun lift(value: RustBuffer.ByValue): LiveLocationShare = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: LiveLocationShare): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): LiveLocationShare = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: LiveLocationShare): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
