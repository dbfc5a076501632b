/*
 * Holds the client metadata used for OAuth registration, and converts it to and from a byte buffer
 * as seven fields in a fixed order. The optional strings, the two required URIs and the
 * string-to-string map are each handled by their own converter. There is no tag, because a struct
 * is its fields back to back. The file also defines the map converter it uses and an optional
 * string-list converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * How the client registers itself with the OAuth server.
 */
data class OAuthConfiguration (
    var `clientName`: kotlin.String?,
    var `redirectUri`: kotlin.String,
    var `clientUri`: kotlin.String,
    var `logoUri`: kotlin.String?,
    var `tosUri`: kotlin.String?,
    var `policyUri`: kotlin.String?,
    var `staticRegistrations`: Map<kotlin.String, kotlin.String>
) {
    companion object
}

object FfiConverterTypeOAuthConfiguration : FfiConverterRustBuffer<OAuthConfiguration> {
    /**
     * The field order here is clientName, redirectUri, clientUri, logoUri, tosUri, policyUri, then
     * staticRegistrations, matching the constructor. write and allocationSize must use the same
     * order and the same converter for each field.
     */
    override fun read(buf: ByteBuffer): OAuthConfiguration {
        return OAuthConfiguration(
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterMapStringString.read(buf),
        )
    }

    /**
     * The size is the sum of the seven field sizes. Optional fields still add the cost of their
     * presence marker when null.
     */
    override fun allocationSize_I7RO_PI(value: OAuthConfiguration): Long = (
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`clientName`) +
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`redirectUri`) +
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`clientUri`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`logoUri`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`tosUri`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`policyUri`) +
        FfiConverterMapStringString.allocationSize_I7RO_PI(value.`staticRegistrations`)
    )

    override fun write(value: OAuthConfiguration, buf: ByteBuffer) {
        FfiConverterOptionalString.INSTANCE.write(value.`clientName`, buf)
        FfiConverterString.INSTANCE.write(value.`redirectUri`, buf)
        FfiConverterString.INSTANCE.write(value.`clientUri`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`logoUri`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`tosUri`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`policyUri`, buf)
        FfiConverterMapStringString.write(value.`staticRegistrations`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): OAuthConfiguration = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: OAuthConfiguration): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): OAuthConfiguration = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: OAuthConfiguration): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Builds a map converter that uses the string converter for both keys and values.
 */
object FfiConverterMapStringString : FfiConverterMap<kotlin.String, kotlin.String>(FfiConverterString.INSTANCE, FfiConverterString.INSTANCE)

/**
 * The cast tells the compiler that the sequence converter handles List<String>; the optional
 * wrapper adds null support.
 */
@Suppress("UNCHECKED_CAST")
object FfiConverterOptionalSequenceString : FfiConverterOptional<List<kotlin.String>>(FfiConverterSequenceString.INSTANCE as FfiConverter<List<kotlin.String>, *>)
