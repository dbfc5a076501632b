/*
 * Encodes FormattedBody as its MessageFormat followed by the body string, with no tag because it
 * is a single record. The format part is handled by FfiConverterTypeMessageFormat, so its size and
 * bytes are whatever that converter produces.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeFormattedBody : FfiConverterRustBuffer<FormattedBody> {
    override fun read(buf: ByteBuffer): FormattedBody {
        return FormattedBody(
            FfiConverterTypeMessageFormat.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
        )
    }

    override fun allocationSize_I7RO_PI(value: FormattedBody): Long = (
            FfiConverterTypeMessageFormat.INSTANCE.allocationSize_I7RO_PI(value.`format`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`)
    )

    /**
     * format must come before body here, in read and in allocationSize_I7RO_PI; if the orders
     * differ, read would decode the wrong bytes for each field that follows.
     */
    override fun write(value: FormattedBody, buf: ByteBuffer) {
        FfiConverterTypeMessageFormat.INSTANCE.write(value.`format`, buf)
        FfiConverterString.INSTANCE.write(value.`body`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): FormattedBody = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: FormattedBody): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): FormattedBody = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: FormattedBody): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
