/*
 * Serializes the EmbeddedEventDetails variants as a 4-byte tag, 1 for Unavailable, 2 for Pending,
 * 3 for Ready and 4 for Error, followed by that variant's fields in a fixed order. Unavailable and
 * Pending carry no fields. Ready carries content, sender, senderProfile, timestamp and
 * eventOrTransactionId, and Error carries a message. read, write and allocationSize_I7RO_PI must
 * keep the same tags and field order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeEmbeddedEventDetails : FfiConverterRustBuffer<EmbeddedEventDetails> {
    override fun read(buf: ByteBuffer): EmbeddedEventDetails {
        // The tag is a 4-byte Int, not a single byte. A tag outside 1 to 4, including 0, throws a
        // RuntimeException.
        return when (buf.getInt()) {
            1 -> EmbeddedEventDetails.Unavailable
            2 -> EmbeddedEventDetails.Pending
            // Fields are read by position, in the order write puts them.
            3 -> EmbeddedEventDetails.Ready(
                FfiConverterTypeTimelineItemContent.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeProfileDetails.read(buf),
                FfiConverterULong.read(buf),
                FfiConverterTypeEventOrTransactionId.INSTANCE.read(buf),
            )
            4 -> EmbeddedEventDetails.Error(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant counts 4 bytes for its tag, and the when covers each variant without an else.
     * Example: an Error whose message the string converter sizes at 14 bytes totals 18.
     */
    override fun allocationSize_I7RO_PI(value: EmbeddedEventDetails): Long = when (value) {
        is EmbeddedEventDetails.Unavailable -> 4L
        is EmbeddedEventDetails.Pending -> 4L
        is EmbeddedEventDetails.Ready -> (
            4L +
            FfiConverterTypeTimelineItemContent.INSTANCE.allocationSize_I7RO_PI(value.`content`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`sender`) +
            FfiConverterTypeProfileDetails.allocationSize_I7RO_PI(value.`senderProfile`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timestamp`) +
            FfiConverterTypeEventOrTransactionId.INSTANCE.allocationSize_I7RO_PI(value.`eventOrTransactionId`)
        )
        is EmbeddedEventDetails.Error -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`message`)
        )
    }

    override fun write(value: EmbeddedEventDetails, buf: ByteBuffer) {
        when (value) {
            is EmbeddedEventDetails.Unavailable -> {
                buf.putInt(1)
            }
            is EmbeddedEventDetails.Pending -> {
                buf.putInt(2)
            }
            is EmbeddedEventDetails.Ready -> {
                // The tag is written before the fields, as read expects.
                buf.putInt(3)
                FfiConverterTypeTimelineItemContent.INSTANCE.write(value.`content`, buf)
                FfiConverterString.INSTANCE.write(value.`sender`, buf)
                FfiConverterTypeProfileDetails.write(value.`senderProfile`, buf)
                // timestamp goes through the unsigned-long converter, between senderProfile and
                // eventOrTransactionId.
                FfiConverterULong.write(value.`timestamp`, buf)
                FfiConverterTypeEventOrTransactionId.INSTANCE.write(value.`eventOrTransactionId`, buf)
            }
            is EmbeddedEventDetails.Error -> {
                // Error's tag 4 is followed only by its message.
                buf.putInt(4)
                FfiConverterString.INSTANCE.write(value.`message`, buf)
            }
        }
    }

    /**
     * lift reaches this object's liftFromRustBuffer and then FfiConverter's helpers.
     */
    override fun lift(value: RustBuffer.ByValue): EmbeddedEventDetails = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EmbeddedEventDetails): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EmbeddedEventDetails = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EmbeddedEventDetails): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
