/*
 * Holds the data of a logged-in session and converts it to and from a byte buffer for the native
 * side. The converter writes the seven fields one after another, using the string, optional-string
 * and sliding sync version converters. read, write and allocationSize_I7RO_PI must list the fields
 * in the same order, because the buffer has no field names, only values in sequence.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Fields are vars, so a Session can be changed after it is built, and data class equality compares
 * all seven.
 */
data class Session (
    var `accessToken`: kotlin.String,
    var `refreshToken`: kotlin.String?,
    var `userId`: kotlin.String,
    var `deviceId`: kotlin.String,
    var `homeserverUrl`: kotlin.String,
    var `oauthData`: kotlin.String?,
    var `slidingSyncVersion`: SlidingSyncVersion
) {
    companion object
}

object FfiConverterTypeSession : FfiConverterRustBuffer<Session> {
    override fun read(buf: ByteBuffer): Session {
        // Reads the fields in declaration order; refreshToken and oauthData use the optional
        // converter, so they can come back null.
        return Session(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterTypeSlidingSyncVersion.read(buf),
        )
    }

    /**
     * The total is the sum of each field's size under the same converter used by write, so the
     * buffer is sized exactly for the write that follows.
     */
    override fun allocationSize_I7RO_PI(value: Session): Long = (
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`accessToken`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`refreshToken`) +
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`userId`) +
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`deviceId`) +
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`homeserverUrl`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`oauthData`) +
        FfiConverterTypeSlidingSyncVersion.allocationSize_I7RO_PI(value.`slidingSyncVersion`)
    )

    override fun write(value: Session, buf: ByteBuffer) {
        // Any change to this order must also be made in read and on the native side; otherwise
        // later fields are read from the wrong bytes.
        FfiConverterString.INSTANCE.write(value.`accessToken`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`refreshToken`, buf)
        FfiConverterString.INSTANCE.write(value.`userId`, buf)
        FfiConverterString.INSTANCE.write(value.`deviceId`, buf)
        FfiConverterString.INSTANCE.write(value.`homeserverUrl`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`oauthData`, buf)
        FfiConverterTypeSlidingSyncVersion.write(value.`slidingSyncVersion`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): Session = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Session): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Session = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Session): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
