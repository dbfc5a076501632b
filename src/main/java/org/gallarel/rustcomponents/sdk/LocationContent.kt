/*
 * Carries a location's body, geo URI and three optional details between Kotlin and Rust in one
 * RustBuffer. read, write and allocationSize_I7RO_PI walk the five fields in the same order: body,
 * geoUri, description, zoomLevel, asset. A field added to the class therefore needs a matching
 * step in all three.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class LocationContent(
    var `body`: kotlin.String,
    var `geoUri`: kotlin.String,
    var `description`: kotlin.String?,
    var `zoomLevel`: UByte?,
    var `asset`: AssetType?
) {
    companion object
}

object FfiConverterTypeLocationContent : FfiConverterRustBuffer<LocationContent> {
    /**
     * The reads follow write's order: the two plain strings come first, then the nullable fields,
     * each through its Optional converter.
     */
    override fun read(buf: ByteBuffer): LocationContent {
        return LocationContent(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalTypeAssetType.INSTANCE.read(buf),
        )
    }

    /**
     * The total is the sum of the per-field sizes, so it grows with the string lengths. Null
     * fields are sized by their Optional converters too.
     */
    override fun allocationSize_I7RO_PI(value: LocationContent): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`geoUri`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`description`) +
            FfiConverterOptionalUByte.allocationSize_I7RO_PI(value.`zoomLevel`) +
            FfiConverterOptionalTypeAssetType.INSTANCE.allocationSize_I7RO_PI(value.`asset`)
    )

    override fun write(value: LocationContent, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`body`, buf)
        FfiConverterString.INSTANCE.write(value.`geoUri`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`description`, buf)
        // zoomLevel is UByte?, so it ranges from 0 to 255 or is null.
        FfiConverterOptionalUByte.write(value.`zoomLevel`, buf)
        FfiConverterOptionalTypeAssetType.INSTANCE.write(value.`asset`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): LocationContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: LocationContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): LocationContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: LocationContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
