/*
 * Encodes SpaceListUpdate, a list-change operation on SpaceRoom entries, as a 4-byte tag from 1 to
 * 11 followed by that operation's payload. Append and Reset carry room sequences and PushFront and
 * PushBack a single room. Insert and Set carry an unsigned index then a room, Remove and Truncate
 * a lone unsigned number, and Clear, PopFront and PopBack nothing. read, allocationSize_I7RO_PI
 * and write each switch over the same variants, so a new variant needs a branch with the same tag
 * in all three. FfiConverterSequenceTypeSpaceListUpdate reuses this converter for lists of
 * updates.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Tags follow the order of the other list-diff converters (RoomListEntriesUpdate, ThreadListUpdate).
 */
object FfiConverterTypeSpaceListUpdate : FfiConverterRustBuffer<SpaceListUpdate> {
    override fun read(buf: ByteBuffer): SpaceListUpdate {
        // The tag is consumed first; any value outside 1 to 11 throws a RuntimeException, with the
        // buffer position already past the bad tag.
        return when (buf.getInt()) {
            1 -> SpaceListUpdate.Append(
                FfiConverterSequenceTypeSpaceRoom.read(buf),
            )
            2 -> SpaceListUpdate.Clear
            3 -> SpaceListUpdate.PushFront(
                FfiConverterTypeSpaceRoom.read(buf),
            )
            4 -> SpaceListUpdate.PushBack(
                FfiConverterTypeSpaceRoom.read(buf),
            )
            5 -> SpaceListUpdate.PopFront
            6 -> SpaceListUpdate.PopBack
            // Insert and Set read the index before the room, the same order write emits them in.
            7 -> SpaceListUpdate.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeSpaceRoom.read(buf),
            )
            8 -> SpaceListUpdate.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeSpaceRoom.read(buf),
            )
            9 -> SpaceListUpdate.Remove(
                FfiConverterUInt.read(buf),
            )
            // Truncate's number is the length field, not an index, although both travel through
            // FfiConverterUInt.
            10 -> SpaceListUpdate.Truncate(
                FfiConverterUInt.read(buf),
            )
            11 -> SpaceListUpdate.Reset(
                FfiConverterSequenceTypeSpaceRoom.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Size is the 4-byte tag plus each payload field's own size. For Set it is 4 plus
     * FfiConverterUInt's size for the index plus the room's size; the three payload-free variants
     * are just 4.
     */
    override fun allocationSize_I7RO_PI(value: SpaceListUpdate): Long = when (value) {
        is SpaceListUpdate.Append -> (
            4L +
            FfiConverterSequenceTypeSpaceRoom.allocationSize_I7RO_PI(value.`values`)
        )
        is SpaceListUpdate.Clear -> 4L
        is SpaceListUpdate.PushFront -> (
            4L +
            FfiConverterTypeSpaceRoom.allocationSize_I7RO_PI(value.`value`)
        )
        is SpaceListUpdate.PushBack -> (
            4L +
            FfiConverterTypeSpaceRoom.allocationSize_I7RO_PI(value.`value`)
        )
        is SpaceListUpdate.PopFront -> 4L
        is SpaceListUpdate.PopBack -> 4L
        is SpaceListUpdate.Insert -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`) +
            FfiConverterTypeSpaceRoom.allocationSize_I7RO_PI(value.`value`)
        )
        is SpaceListUpdate.Set -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`) +
            FfiConverterTypeSpaceRoom.allocationSize_I7RO_PI(value.`value`)
        )
        is SpaceListUpdate.Remove -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`)
        )
        is SpaceListUpdate.Truncate -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`length`)
        )
        is SpaceListUpdate.Reset -> (
            4L +
            FfiConverterSequenceTypeSpaceRoom.allocationSize_I7RO_PI(value.`values`)
        )
    }

    /**
     * Every branch writes its tag before any payload, in the field order read expects. The buffer
     * must already have room for allocationSize_I7RO_PI(value) bytes, or ByteBuffer's put throws.
     */
    override fun write(value: SpaceListUpdate, buf: ByteBuffer) {
        when (value) {
            is SpaceListUpdate.Append -> {
                buf.putInt(1)
                FfiConverterSequenceTypeSpaceRoom.write(value.`values`, buf)
            }
            is SpaceListUpdate.Clear -> {
                buf.putInt(2)
            }
            is SpaceListUpdate.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeSpaceRoom.write(value.`value`, buf)
            }
            is SpaceListUpdate.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeSpaceRoom.write(value.`value`, buf)
            }
            is SpaceListUpdate.PopFront -> {
                buf.putInt(5)
            }
            is SpaceListUpdate.PopBack -> {
                buf.putInt(6)
            }
            is SpaceListUpdate.Insert -> {
                buf.putInt(7)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeSpaceRoom.write(value.`value`, buf)
            }
            is SpaceListUpdate.Set -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeSpaceRoom.write(value.`value`, buf)
            }
            is SpaceListUpdate.Remove -> {
                buf.putInt(9)
                FfiConverterUInt.write(value.`index`, buf)
            }
            is SpaceListUpdate.Truncate -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.`length`, buf)
            }
            is SpaceListUpdate.Reset -> {
                buf.putInt(11)
                FfiConverterSequenceTypeSpaceRoom.write(value.`values`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): SpaceListUpdate = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SpaceListUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SpaceListUpdate = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SpaceListUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Lists of updates go through the generic sequence converter, with every element sized, written
 * and read by FfiConverterTypeSpaceListUpdate.
 */
object FfiConverterSequenceTypeSpaceListUpdate : FfiConverterSequence<SpaceListUpdate>(FfiConverterTypeSpaceListUpdate)
