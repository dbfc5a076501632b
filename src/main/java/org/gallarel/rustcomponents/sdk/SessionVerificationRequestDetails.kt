/*
 * Carries the details of an incoming session verification request and converts them to and from
 * the flat byte form used across the Rust boundary. read, allocationSize_I7RO_PI and write visit
 * the same five fields in the same order, each through its own converter, so the three must change
 * together. lift, lower and the RustBuffer variants are delegated to the defaults of
 * FfiConverterRustBuffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class SessionVerificationRequestDetails(
    var `senderProfile`: UserProfile,
    var `flowId`: kotlin.String,
    var `deviceId`: kotlin.String,
    var `deviceDisplayName`: kotlin.String?,
    var `firstSeenTimestamp`: kotlin.ULong
) {
    companion object
}

object FfiConverterTypeSessionVerificationRequestDetails : FfiConverterRustBuffer<SessionVerificationRequestDetails> {
    override fun read(buf: ByteBuffer): SessionVerificationRequestDetails {
        // Arguments are decoded by position, in the order write emits them: profile, flowId,
        // deviceId, optional display name, timestamp. Swapping the two String reads would still
        // succeed but would silently exchange flowId and deviceId.
        return SessionVerificationRequestDetails(
            FfiConverterTypeUserProfile.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    /**
     * The size is the sum of the fields' own sizes, so a null deviceDisplayName costs whatever the
     * optional converter reports for an absent value.
     */
    override fun allocationSize_I7RO_PI(value: SessionVerificationRequestDetails): Long = (
            FfiConverterTypeUserProfile.INSTANCE.allocationSize_I7RO_PI(value.`senderProfile`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`flowId`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`deviceId`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`deviceDisplayName`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`firstSeenTimestamp`)
    )

    override fun write(value: SessionVerificationRequestDetails, buf: ByteBuffer) {
        FfiConverterTypeUserProfile.INSTANCE.write(value.`senderProfile`, buf)
        FfiConverterString.INSTANCE.write(value.`flowId`, buf)
        FfiConverterString.INSTANCE.write(value.`deviceId`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`deviceDisplayName`, buf)
        FfiConverterULong.write(value.`firstSeenTimestamp`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): SessionVerificationRequestDetails = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SessionVerificationRequestDetails): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SessionVerificationRequestDetails = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SessionVerificationRequestDetails): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
