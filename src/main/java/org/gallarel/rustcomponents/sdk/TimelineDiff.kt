/*
 * Models one change to a list of timeline items and converts it to and from the byte layout used
 * across the native boundary. Every variant is written as a 4-byte tag from 1 to 11, followed by
 * its payload in a fixed order. It is read back by switching on that tag. allocationSize reports
 * the length of the same layout, so a buffer can be sized before writing. Variants that carry
 * TimelineItem proxies hold them, which is why destroy releases those items.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * One change to the list of a timeline's items, applied in order by the listener.
 */
sealed class TimelineDiff : Disposable {
    data class Append(
        val `values`: List<TimelineItem>
    ) : TimelineDiff() {
        companion object
    }

    object Clear : TimelineDiff()

    data class PushFront(
        val `value`: TimelineItem
    ) : TimelineDiff() {
        companion object
    }

    data class PushBack(
        val `value`: TimelineItem
    ) : TimelineDiff() {
        companion object
    }

    object PopFront : TimelineDiff()

    object PopBack : TimelineDiff()

    data class Insert(
        val `index`: kotlin.UInt,
        val `value`: TimelineItem
    ) : TimelineDiff() {
        companion object
    }

    data class Set(
        val `index`: kotlin.UInt,
        val `value`: TimelineItem
    ) : TimelineDiff() {
        companion object
    }

    data class Remove(
        val `index`: kotlin.UInt
    ) : TimelineDiff() {
        companion object
    }

    data class Truncate(
        val `length`: kotlin.UInt
    ) : TimelineDiff() {
        companion object
    }

    data class Reset(
        val `values`: List<TimelineItem>
    ) : TimelineDiff() {
        companion object
    }

    /**
     * Releases only the TimelineItem proxies a diff carries. Append and Reset hand over their
     * whole list, and PushFront, PushBack, Insert and Set hand over their single item. The
     * index-only and empty variants have nothing to release.
     */
    override fun destroy() {
        when (this) {
            is Append -> Disposable.destroy(this.`values`)
            is Clear -> Unit
            is PushFront -> Disposable.destroy(this.`value`)
            is PushBack -> Disposable.destroy(this.`value`)
            is PopFront -> Unit
            is PopBack -> Unit
            is Insert -> Disposable.destroy(this.`value`)
            is Set -> Disposable.destroy(this.`value`)
            is Remove -> Unit
            is Truncate -> Unit
            is Reset -> Disposable.destroy(this.`values`)
        }
    }

    companion object
}

object FfiConverterTypeTimelineDiff : FfiConverterRustBuffer<TimelineDiff> {
    override fun read(buf: ByteBuffer): TimelineDiff {
        // The first Int selects the variant. These tag numbers must stay in step with write below
        // and with the native encoder, since the tag is all that tells the variants apart.
        return when (buf.getInt()) {
            1 -> TimelineDiff.Append(
                FfiConverterSequenceTypeTimelineItem.read(buf),
            )
            // Clear carries no payload, so nothing more is read after the tag; the same holds for
            // PopFront and PopBack.
            2 -> TimelineDiff.Clear
            3 -> TimelineDiff.PushFront(
                FfiConverterTypeTimelineItem.read(buf),
            )
            4 -> TimelineDiff.PushBack(
                FfiConverterTypeTimelineItem.read(buf),
            )
            5 -> TimelineDiff.PopFront
            6 -> TimelineDiff.PopBack
            // The index is read before the item, the same order write uses; swapping them would
            // misread the rest of the buffer.
            7 -> TimelineDiff.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeTimelineItem.read(buf),
            )
            8 -> TimelineDiff.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeTimelineItem.read(buf),
            )
            9 -> TimelineDiff.Remove(
                FfiConverterUInt.read(buf),
            )
            10 -> TimelineDiff.Truncate(
                FfiConverterUInt.read(buf),
            )
            11 -> TimelineDiff.Reset(
                FfiConverterSequenceTypeTimelineItem.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Four bytes for the tag plus the payload. Example: PushBack holds one TimelineItem, whose
     * converter reports 8, giving 12. Clear, PopFront and PopBack carry nothing and stay at 4.
     */
    override fun allocationSize_I7RO_PI(value: TimelineDiff): Long = when (value) {
        is TimelineDiff.Append -> (
            4L +
            FfiConverterSequenceTypeTimelineItem.allocationSize_I7RO_PI(value.`values`)
        )
        is TimelineDiff.Clear -> 4L
        is TimelineDiff.PushFront -> (
            4L +
            FfiConverterTypeTimelineItem.allocationSize_I7RO_PI(value.`value`)
        )
        is TimelineDiff.PushBack -> (
            4L +
            FfiConverterTypeTimelineItem.allocationSize_I7RO_PI(value.`value`)
        )
        is TimelineDiff.PopFront -> 4L
        is TimelineDiff.PopBack -> 4L
        is TimelineDiff.Insert -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`) +
            FfiConverterTypeTimelineItem.allocationSize_I7RO_PI(value.`value`)
        )
        is TimelineDiff.Set -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`) +
            FfiConverterTypeTimelineItem.allocationSize_I7RO_PI(value.`value`)
        )
        is TimelineDiff.Remove -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`)
        )
        is TimelineDiff.Truncate -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`length`)
        )
        is TimelineDiff.Reset -> (
            4L +
            FfiConverterSequenceTypeTimelineItem.allocationSize_I7RO_PI(value.`values`)
        )
    }

    override fun write(value: TimelineDiff, buf: ByteBuffer) {
        // Must write exactly the bytes allocationSize counted, in the order read expects: the tag
        // first, then the index or length, then the item or list.
        when (value) {
            is TimelineDiff.Append -> {
                buf.putInt(1)
                FfiConverterSequenceTypeTimelineItem.write(value.`values`, buf)
            }
            is TimelineDiff.Clear -> {
                buf.putInt(2)
            }
            is TimelineDiff.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeTimelineItem.write(value.`value`, buf)
            }
            is TimelineDiff.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeTimelineItem.write(value.`value`, buf)
            }
            is TimelineDiff.PopFront -> {
                buf.putInt(5)
            }
            is TimelineDiff.PopBack -> {
                buf.putInt(6)
            }
            is TimelineDiff.Insert -> {
                buf.putInt(7)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeTimelineItem.write(value.`value`, buf)
            }
            is TimelineDiff.Set -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeTimelineItem.write(value.`value`, buf)
            }
            is TimelineDiff.Remove -> {
                buf.putInt(9)
                FfiConverterUInt.write(value.`index`, buf)
            }
            is TimelineDiff.Truncate -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.`length`, buf)
            }
            is TimelineDiff.Reset -> {
                buf.putInt(11)
                FfiConverterSequenceTypeTimelineItem.write(value.`values`, buf)
            }
        }
    }

    /**
     * lift, lower and the RustBuffer entry points are not specialised here; each passes this
     * converter to the FfiConverterRustBuffer defaults.
     */
    override fun lift(value: RustBuffer.ByValue): TimelineDiff = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: TimelineDiff): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineDiff = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TimelineDiff): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Lists of diffs reuse the single-diff converter for each element.
 */
object FfiConverterSequenceTypeTimelineDiff : FfiConverterSequence<TimelineDiff>(FfiConverterTypeTimelineDiff)

/**
 * Used by Append and Reset for their item lists; each element goes through
 * FfiConverterTypeTimelineItem, so every item read becomes its own proxy.
 */
object FfiConverterSequenceTypeTimelineItem : FfiConverterSequence<TimelineItem>(FfiConverterTypeTimelineItem)
