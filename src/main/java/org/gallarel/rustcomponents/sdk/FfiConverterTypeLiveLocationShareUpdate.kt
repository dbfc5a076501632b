/*
 * Encodes and decodes LiveLocationShareUpdate, a union of eleven variants (Append through
 * Truncate) whose payloads are LiveLocationShare values. Each value is a 4-byte Int tag from 1 to
 * 11, followed by that variant's payload. The payload is one of: nothing, a UInt index or length,
 * one share via FfiConverterTypeLiveLocationShare, or a list via
 * FfiConverterSequenceTypeLiveLocationShare. read, write and allocationSize_I7RO_PI each switch
 * over the same eleven variants, so adding or renumbering a variant means changing all three
 * together.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeLiveLocationShareUpdate : FfiConverterRustBuffer<LiveLocationShareUpdate> {
    override fun read(buf: ByteBuffer): LiveLocationShareUpdate {
        // The tag is consumed first. The numbering is 1 Append, 2 Clear, 3 Insert, 4 PopBack, 5
        // PopFront, 6 PushBack, 7 PushFront, 8 Remove, 9 Reset, 10 Set, 11 Truncate, and it must
        // match the numbers write puts. Example: tag 3 is followed by a UInt index and then one
        // share. Tag 0, a negative tag or anything above 11 throws RuntimeException after the tag
        // bytes have been consumed.
        return when (buf.getInt()) {
            1 -> LiveLocationShareUpdate.Append(
                FfiConverterSequenceTypeLiveLocationShare.read(buf),
            )
            // Clear, PopBack and PopFront consume nothing past the tag.
            2 -> LiveLocationShareUpdate.Clear
            // The index is read before the share, the same order write uses for Insert and for Set
            // (tag 10).
            3 -> LiveLocationShareUpdate.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeLiveLocationShare.read(buf),
            )
            4 -> LiveLocationShareUpdate.PopBack
            5 -> LiveLocationShareUpdate.PopFront
            // PushBack (6) and PushFront (7) share one layout, a single share after the tag, so
            // only the tag number keeps them apart.
            6 -> LiveLocationShareUpdate.PushBack(
                FfiConverterTypeLiveLocationShare.read(buf),
            )
            7 -> LiveLocationShareUpdate.PushFront(
                FfiConverterTypeLiveLocationShare.read(buf),
            )
            // Remove (8) and Truncate (11) each carry one UInt and nothing else. A mixed-up tag
            // would decode one as the other without error.
            8 -> LiveLocationShareUpdate.Remove(
                FfiConverterUInt.read(buf),
            )
            // Reset (9) and Append (1) both carry a whole sequence of shares through the same
            // sequence converter.
            9 -> LiveLocationShareUpdate.Reset(
                FfiConverterSequenceTypeLiveLocationShare.read(buf),
            )
            10 -> LiveLocationShareUpdate.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeLiveLocationShare.read(buf),
            )
            11 -> LiveLocationShareUpdate.Truncate(
                FfiConverterUInt.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each branch is 4 bytes for the tag plus the sizes of the converters write calls for that
     * variant. Clear, PopBack and PopFront cost exactly 4. Insert and Set cost 4 plus the UInt
     * size plus one share's size.
     */
    override fun allocationSize_I7RO_PI(value: LiveLocationShareUpdate): Long = when (value) {
        is LiveLocationShareUpdate.Append -> (
            4L +
            FfiConverterSequenceTypeLiveLocationShare.allocationSize_I7RO_PI(value.`values`)
        )
        is LiveLocationShareUpdate.Clear -> 4L
        is LiveLocationShareUpdate.Insert -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`) +
            FfiConverterTypeLiveLocationShare.allocationSize_I7RO_PI(value.`value`)
        )
        is LiveLocationShareUpdate.PopBack -> 4L
        is LiveLocationShareUpdate.PopFront -> 4L
        is LiveLocationShareUpdate.PushBack -> (
            4L +
            FfiConverterTypeLiveLocationShare.allocationSize_I7RO_PI(value.`value`)
        )
        is LiveLocationShareUpdate.PushFront -> (
            4L +
            FfiConverterTypeLiveLocationShare.allocationSize_I7RO_PI(value.`value`)
        )
        is LiveLocationShareUpdate.Remove -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`)
        )
        is LiveLocationShareUpdate.Reset -> (
            4L +
            FfiConverterSequenceTypeLiveLocationShare.allocationSize_I7RO_PI(value.`values`)
        )
        is LiveLocationShareUpdate.Set -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`) +
            FfiConverterTypeLiveLocationShare.allocationSize_I7RO_PI(value.`value`)
        )
        is LiveLocationShareUpdate.Truncate -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`length`)
        )
    }

    /**
     * Each branch puts the tag before any payload, because read decides from the tag how many
     * fields follow.
     */
    override fun write(value: LiveLocationShareUpdate, buf: ByteBuffer) {
        when (value) {
            is LiveLocationShareUpdate.Append -> {
                buf.putInt(1)
                FfiConverterSequenceTypeLiveLocationShare.write(value.`values`, buf)
            }
            is LiveLocationShareUpdate.Clear -> {
                buf.putInt(2)
            }
            is LiveLocationShareUpdate.Insert -> {
                buf.putInt(3)
                // The index precedes the value, mirroring read for tag 3.
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeLiveLocationShare.write(value.`value`, buf)
            }
            is LiveLocationShareUpdate.PopBack -> {
                buf.putInt(4)
            }
            is LiveLocationShareUpdate.PopFront -> {
                buf.putInt(5)
            }
            is LiveLocationShareUpdate.PushBack -> {
                buf.putInt(6)
                FfiConverterTypeLiveLocationShare.write(value.`value`, buf)
            }
            is LiveLocationShareUpdate.PushFront -> {
                buf.putInt(7)
                FfiConverterTypeLiveLocationShare.write(value.`value`, buf)
            }
            is LiveLocationShareUpdate.Remove -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.`index`, buf)
            }
            is LiveLocationShareUpdate.Reset -> {
                buf.putInt(9)
                FfiConverterSequenceTypeLiveLocationShare.write(value.`values`, buf)
            }
            is LiveLocationShareUpdate.Set -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeLiveLocationShare.write(value.`value`, buf)
            }
            is LiveLocationShareUpdate.Truncate -> {
                buf.putInt(11)
                // Truncate's length uses the same UInt converter as an index, so its bytes look
                // the same as Remove's apart from the tag.
                FfiConverterUInt.write(value.`length`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): LiveLocationShareUpdate = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: LiveLocationShareUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): LiveLocationShareUpdate = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: LiveLocationShareUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
