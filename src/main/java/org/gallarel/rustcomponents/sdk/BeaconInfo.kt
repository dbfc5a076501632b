/*
 * Holds one beacon's settings and state and converts it to and from the native byte layout field
 * by field. The five fields go out in declaration order: optional description, timeout, live flag,
 * ts, optional asset type. read builds the object from that same sequence. allocationSize_I7RO_PI
 * sums the per-field sizes, so a field added to any one of read, write or the size sum has to be
 * added to all three in the same position.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class BeaconInfo(
    var `description`: kotlin.String?,
    var `timeout`: ULong,
    var `live`: kotlin.Boolean,
    var `ts`: ULong,
    var `assetType`: AssetType?
) {
    companion object
}

object FfiConverterTypeBeaconInfo : FfiConverterRustBuffer<BeaconInfo> {
    override fun read(buf: ByteBuffer): BeaconInfo {
        // Constructor arguments are positional, so this read order alone decides which ULong lands
        // in timeout and which in ts. Swapping those two reads would still type-check.
        return BeaconInfo(
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeAssetType.INSTANCE.read(buf),
        )
    }

    /**
     * The sum has to match what write puts in the buffer, including the extra bytes the optional
     * converters spend on their present-or-absent marking.
     */
    override fun allocationSize_I7RO_PI(value: BeaconInfo): Long = (
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`description`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timeout`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`live`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`ts`) +
            FfiConverterOptionalTypeAssetType.INSTANCE.allocationSize_I7RO_PI(value.`assetType`)
    )

    override fun write(value: BeaconInfo, buf: ByteBuffer) {
        FfiConverterOptionalString.INSTANCE.write(value.`description`, buf)
        FfiConverterULong.write(value.`timeout`, buf)
        FfiConverterBoolean.write(value.`live`, buf)
        FfiConverterULong.write(value.`ts`, buf)
        FfiConverterOptionalTypeAssetType.INSTANCE.write(value.`assetType`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): BeaconInfo = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: BeaconInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): BeaconInfo = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: BeaconInfo): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
