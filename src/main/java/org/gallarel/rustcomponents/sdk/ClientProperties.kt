/*
 * Carries a widget's client ID, language tag and theme across the Rust boundary as three values
 * packed back to back: a required string, then two optional strings. read, write and
 * allocationSize walk the fields in that same order, which is also the order the constructor takes
 * them.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * What the client tells a widget through its URL: the client's ID, language and theme.
 */
data class ClientProperties (
    var `clientId`: kotlin.String,
    var `languageTag`: kotlin.String?,
    var `theme`: kotlin.String?
) {
    companion object
}

object FfiConverterTypeClientProperties : FfiConverterRustBuffer<ClientProperties> {
    override fun read(buf: ByteBuffer): ClientProperties {
        return ClientProperties(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
        )
    }

    /**
     * The size is the plain sum of the three fields, with no tag or length prefix for the
     * structure itself.
     */
    override fun allocationSize_I7RO_PI(value: ClientProperties): Long = (
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`clientId`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`languageTag`) +
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`theme`)
    )

    /**
     * Order must match read. Swapping languageTag and theme would still decode without error, but
     * it would swap their values.
     */
    override fun write(value: ClientProperties, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`clientId`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`languageTag`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`theme`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): ClientProperties = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ClientProperties): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ClientProperties = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ClientProperties): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
