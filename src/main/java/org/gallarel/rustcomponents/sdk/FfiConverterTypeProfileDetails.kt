/*
 * Converts ProfileDetails, a union of four variants, to and from RustBuffer bytes. Each value is
 * an Int tag (1 Error, 2 Pending, 3 Ready, 4 Unavailable) followed by that variant's fields. Only
 * Error and Ready carry data; Pending and Unavailable are the bare 4-byte tag. read, write and
 * allocationSize_I7RO_PI walk the variants alike and must keep the same tag numbers and field
 * order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeProfileDetails : FfiConverterRustBuffer<ProfileDetails> {
    override fun read(buf: ByteBuffer): ProfileDetails {
        // An unknown tag, such as 0 or 5, throws RuntimeException instead of picking a variant.
        return when (buf.getInt()) {
            1 -> ProfileDetails.Error(
                FfiConverterString.INSTANCE.read(buf),
            )
            2 -> ProfileDetails.Pending
            // Ready's fields arrive in write's order: optional displayName, the
            // displayNameAmbiguous boolean, optional avatarUrl, optional status, optional call.
            // The two optional strings use the same converter, so swapping those reads would
            // exchange displayName and avatarUrl with no error.
            3 -> ProfileDetails.Ready(
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterBoolean.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeUserStatus.read(buf),
                FfiConverterOptionalTypeUserCall.INSTANCE.read(buf),
            )
            4 -> ProfileDetails.Unavailable
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Error is 4 plus the size of its message. Ready is 4 plus the sum of its five field sizes.
     * Pending and Unavailable are just the 4-byte tag.
     */
    override fun allocationSize_I7RO_PI(value: ProfileDetails): Long = when (value) {
        is ProfileDetails.Error -> 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`message`)
        is ProfileDetails.Pending -> 4L
        is ProfileDetails.Ready -> (
            4L +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`displayName`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`displayNameAmbiguous`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`avatarUrl`) +
            FfiConverterOptionalTypeUserStatus.allocationSize_I7RO_PI(value.`status`) +
            FfiConverterOptionalTypeUserCall.INSTANCE.allocationSize_I7RO_PI(value.`call`)
        )
        is ProfileDetails.Unavailable -> 4L
    }

    override fun write(value: ProfileDetails, buf: ByteBuffer) {
        when (value) {
            is ProfileDetails.Error -> {
                buf.putInt(1)
                FfiConverterString.INSTANCE.write(value.`message`, buf)
            }
            is ProfileDetails.Pending -> {
                buf.putInt(2)
            }
            is ProfileDetails.Ready -> {
                // The tag goes first, then the five fields in exactly the order read consumes
                // them.
                buf.putInt(3)
                FfiConverterOptionalString.INSTANCE.write(value.`displayName`, buf)
                FfiConverterBoolean.write(value.`displayNameAmbiguous`, buf)
                FfiConverterOptionalString.INSTANCE.write(value.`avatarUrl`, buf)
                FfiConverterOptionalTypeUserStatus.write(value.`status`, buf)
                FfiConverterOptionalTypeUserCall.INSTANCE.write(value.`call`, buf)
            }
            is ProfileDetails.Unavailable -> {
                buf.putInt(4)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): ProfileDetails = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ProfileDetails): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ProfileDetails = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ProfileDetails): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
