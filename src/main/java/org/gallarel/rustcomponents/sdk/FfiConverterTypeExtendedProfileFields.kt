/*
 * Encodes ExtendedProfileFields as a Boolean enabled flag followed by two string sequences,
 * allowed and then disallowed. Both lists use the same converter, so only their position tells
 * them apart. For that reason read, write and allocationSize_I7RO_PI must keep the same field
 * order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeExtendedProfileFields : FfiConverterRustBuffer<ExtendedProfileFields> {
    override fun read(buf: ByteBuffer): ExtendedProfileFields {
        return ExtendedProfileFields(
            FfiConverterBoolean.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf),
        )
    }

    /**
     * The total is the sum of the three field sizes with no tag, because this is a single record
     * rather than a variant type.
     */
    override fun allocationSize_I7RO_PI(value: ExtendedProfileFields): Long = (
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`enabled`) +
            FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.`allowed`) +
            FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.`disallowed`)
    )

    /**
     * Swapping these two calls would not cause an error when run; read would silently exchange the
     * allowed and disallowed lists.
     */
    override fun write(value: ExtendedProfileFields, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`enabled`, buf)
        FfiConverterSequenceString.INSTANCE.write(value.`allowed`, buf)
        FfiConverterSequenceString.INSTANCE.write(value.`disallowed`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): ExtendedProfileFields = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ExtendedProfileFields): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ExtendedProfileFields = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ExtendedProfileFields): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
