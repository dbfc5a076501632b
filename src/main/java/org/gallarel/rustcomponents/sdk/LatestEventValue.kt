/*
 * Models a latest-event value in one of four forms and converts it to and from a tagged RustBuffer
 * layout. Every value starts with a 4-byte Int tag: 1 for None, 2 for Remote, 3 for Local and 4
 * for RemoteInvite. The variant's fields follow in declaration order. read, write and
 * allocationSize_I7RO_PI each switch on the same tags, so a new variant needs a matching branch in
 * all three.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class LatestEventValue {
    /**
     * Has no fields, so it is written as the tag alone, 4 bytes.
     */
    object None : LatestEventValue()

    data class Remote(
        val `timestamp`: kotlin.ULong,
        val `sender`: kotlin.String,
        val `isOwn`: kotlin.Boolean,
        val `profile`: ProfileDetails,
        val `content`: TimelineItemContent
    ) : LatestEventValue() {
        companion object
    }

    data class Local(
        val `timestamp`: kotlin.ULong,
        val `content`: TimelineItemContent
    ) : LatestEventValue() {
        companion object
    }

    data class RemoteInvite(
        val `timestamp`: kotlin.ULong
    ) : LatestEventValue() {
        companion object
    }

    companion object
}

object FfiConverterTypeLatestEventValue : FfiConverterRustBuffer<LatestEventValue> {
    override fun read(buf: ByteBuffer): LatestEventValue {
        // Tags are 1-based. A tag of 0, or anything above 4, reaches the else branch and throws
        // RuntimeException after the tag has already been consumed.
        return when (buf.getInt()) {
            1 -> LatestEventValue.None
            // Arguments are read in constructor order, which must equal write's order: timestamp,
            // sender, isOwn, profile, content.
            2 -> LatestEventValue.Remote(
                FfiConverterULong.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.read(buf),
                FfiConverterTypeProfileDetails.read(buf),
                FfiConverterTypeTimelineItemContent.INSTANCE.read(buf),
            )
            3 -> LatestEventValue.Local(
                FfiConverterULong.read(buf),
                FfiConverterTypeTimelineItemContent.INSTANCE.read(buf),
            )
            4 -> LatestEventValue.RemoteInvite(
                FfiConverterULong.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every branch adds 4 for the tag. Example: None needs 4 bytes, and RemoteInvite needs 4 plus
     * its timestamp's size. The when is exhaustive over the sealed class, so a new variant will
     * not compile here until it is sized.
     */
    override fun allocationSize_I7RO_PI(value: LatestEventValue): Long = when (value) {
        is LatestEventValue.None -> 4L
        is LatestEventValue.Remote -> (
            4L +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timestamp`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`sender`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`isOwn`) +
            FfiConverterTypeProfileDetails.allocationSize_I7RO_PI(value.`profile`) +
            FfiConverterTypeTimelineItemContent.INSTANCE.allocationSize_I7RO_PI(value.`content`)
        )
        is LatestEventValue.Local -> (
            4L +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timestamp`) +
            FfiConverterTypeTimelineItemContent.INSTANCE.allocationSize_I7RO_PI(value.`content`)
        )
        is LatestEventValue.RemoteInvite -> 4L + FfiConverterULong.allocationSize_I7RO_PI(value.`timestamp`)
    }

    /**
     * The tag values written here must equal the ones read expects, since the tag is the only
     * thing that tells read which variant follows.
     */
    override fun write(value: LatestEventValue, buf: ByteBuffer) {
        when (value) {
            is LatestEventValue.None -> {
                buf.putInt(1)
            }
            is LatestEventValue.Remote -> {
                buf.putInt(2)
                FfiConverterULong.write(value.`timestamp`, buf)
                FfiConverterString.INSTANCE.write(value.`sender`, buf)
                FfiConverterBoolean.write(value.`isOwn`, buf)
                FfiConverterTypeProfileDetails.write(value.`profile`, buf)
                FfiConverterTypeTimelineItemContent.INSTANCE.write(value.`content`, buf)
            }
            is LatestEventValue.Local -> {
                buf.putInt(3)
                FfiConverterULong.write(value.`timestamp`, buf)
                FfiConverterTypeTimelineItemContent.INSTANCE.write(value.`content`, buf)
            }
            is LatestEventValue.RemoteInvite -> {
                buf.putInt(4)
                FfiConverterULong.write(value.`timestamp`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): LatestEventValue = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: LatestEventValue): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): LatestEventValue = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: LatestEventValue): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
