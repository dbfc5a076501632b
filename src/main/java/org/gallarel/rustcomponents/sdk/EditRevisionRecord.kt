/*
 * Records one revision of an edited event (its event id, sender, timestamp and body) and converts
 * it to and from a RustBuffer. The four fields are written back to back in declaration order, with
 * no tag, because a record has only one shape.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * timestamp is unsigned and goes through FfiConverterULong, while the three string fields go
 * through FfiConverterString.
 */
data class EditRevisionRecord(
    var `eventId`: kotlin.String,
    var `sender`: kotlin.String,
    var `timestamp`: ULong,
    var `body`: kotlin.String
) {
    companion object
}

object FfiConverterTypeEditRevisionRecord : FfiConverterRustBuffer<EditRevisionRecord> {
    /**
     * Reads eventId, sender, timestamp and body in this fixed order. The buffer carries no field
     * names, so this order must stay identical to write's.
     */
    override fun read(buf: ByteBuffer): EditRevisionRecord {
        return EditRevisionRecord(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.INSTANCE.read(buf),
        )
    }

    /**
     * The sum of the four fields' sizes, each taken from the converter that writes it.
     */
    override fun allocationSize_I7RO_PI(value: EditRevisionRecord): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`eventId`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`sender`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timestamp`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`body`)
    )

    override fun write(value: EditRevisionRecord, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`eventId`, buf)
        FfiConverterString.INSTANCE.write(value.`sender`, buf)
        FfiConverterULong.write(value.`timestamp`, buf)
        FfiConverterString.INSTANCE.write(value.`body`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): EditRevisionRecord = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EditRevisionRecord): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EditRevisionRecord = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EditRevisionRecord): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
