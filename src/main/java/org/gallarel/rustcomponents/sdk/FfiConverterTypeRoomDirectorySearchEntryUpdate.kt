/*
 * Encodes and decodes RoomDirectorySearchEntryUpdate, a union of eleven variants whose payloads
 * are RoomDescription values, for transfer in a RustBuffer. Each value is a 4-byte Int tag
 * followed by its payload. The payload is one of: nothing, a UInt index or length, one
 * RoomDescription via FfiConverterTypeRoomDescription, or a list via
 * FfiConverterSequenceTypeRoomDescription.INSTANCE. read decodes the tag and dispatches on it,
 * write emits tag then payload, and allocationSize_I7RO_PI gives the byte count of write's
 * matching branch.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Tags follow the order of the other list-diff converters (RoomListEntriesUpdate, ThreadListUpdate).
 */
object FfiConverterTypeRoomDirectorySearchEntryUpdate : FfiConverterRustBuffer<RoomDirectorySearchEntryUpdate> {
    override fun read(buf: ByteBuffer): RoomDirectorySearchEntryUpdate {
        // Numbering here is 1 Append, 2 Clear, 3 PushFront, 4 PushBack, 5 PopFront, 6 PopBack, 7
        // Insert, 8 Set, 9 Remove, 10 Truncate, 11 Reset. This differs from
        // LiveLocationShareUpdate in this package, so tag numbers cannot be carried over from that
        // converter. Tag 0, a negative tag or anything above 11 throws RuntimeException.
        return when (buf.getInt()) {
            1 -> RoomDirectorySearchEntryUpdate.Append(
                FfiConverterSequenceTypeRoomDescription.INSTANCE.read(buf),
            )
            // Clear, PopFront and PopBack read nothing after the tag.
            2 -> RoomDirectorySearchEntryUpdate.Clear
            3 -> RoomDirectorySearchEntryUpdate.PushFront(
                FfiConverterTypeRoomDescription.read(buf),
            )
            4 -> RoomDirectorySearchEntryUpdate.PushBack(
                FfiConverterTypeRoomDescription.read(buf),
            )
            5 -> RoomDirectorySearchEntryUpdate.PopFront
            6 -> RoomDirectorySearchEntryUpdate.PopBack
            // Insert and Set both read a UInt index followed by one RoomDescription. Their only
            // difference on the wire is tag 7 versus 8, so mixing those numbers up would decode
            // one as the other without any error.
            7 -> RoomDirectorySearchEntryUpdate.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeRoomDescription.read(buf),
            )
            8 -> RoomDirectorySearchEntryUpdate.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeRoomDescription.read(buf),
            )
            // Remove and Truncate share a layout too, a tag plus one UInt, and differ only by tag
            // 9 versus 10.
            9 -> RoomDirectorySearchEntryUpdate.Remove(
                FfiConverterUInt.read(buf),
            )
            10 -> RoomDirectorySearchEntryUpdate.Truncate(
                FfiConverterUInt.read(buf),
            )
            // Reset uses the same sequence converter as Append, so tag 11 versus 1 is all that
            // tells them apart.
            11 -> RoomDirectorySearchEntryUpdate.Reset(
                FfiConverterSequenceTypeRoomDescription.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Example: Remove costs 4 for the tag plus FfiConverterUInt's size for index. Insert and Set
     * add a UInt and one RoomDescription to the 4. Clear, PopFront and PopBack stay at exactly 4.
     * Each branch names the same converters as write's branch for that variant.
     */
    override fun allocationSize_I7RO_PI(value: RoomDirectorySearchEntryUpdate): Long = when (value) {
        is RoomDirectorySearchEntryUpdate.Append -> (
            4L +
            FfiConverterSequenceTypeRoomDescription.INSTANCE.allocationSize_I7RO_PI(value.`values`)
        )
        is RoomDirectorySearchEntryUpdate.Clear -> 4L
        is RoomDirectorySearchEntryUpdate.PushFront -> (
            4L +
            FfiConverterTypeRoomDescription.allocationSize_I7RO_PI(value.`value`)
        )
        is RoomDirectorySearchEntryUpdate.PushBack -> (
            4L +
            FfiConverterTypeRoomDescription.allocationSize_I7RO_PI(value.`value`)
        )
        is RoomDirectorySearchEntryUpdate.PopFront -> 4L
        is RoomDirectorySearchEntryUpdate.PopBack -> 4L
        is RoomDirectorySearchEntryUpdate.Insert -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`) +
            FfiConverterTypeRoomDescription.allocationSize_I7RO_PI(value.`value`)
        )
        is RoomDirectorySearchEntryUpdate.Set -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`) +
            FfiConverterTypeRoomDescription.allocationSize_I7RO_PI(value.`value`)
        )
        is RoomDirectorySearchEntryUpdate.Remove -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`)
        )
        is RoomDirectorySearchEntryUpdate.Truncate -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`length`)
        )
        is RoomDirectorySearchEntryUpdate.Reset -> (
            4L +
            FfiConverterSequenceTypeRoomDescription.INSTANCE.allocationSize_I7RO_PI(value.`values`)
        )
    }

    /**
     * Every branch puts the tag before any payload, because read consumes the tag first and uses
     * it to decide how many fields follow.
     */
    override fun write(value: RoomDirectorySearchEntryUpdate, buf: ByteBuffer) {
        when (value) {
            is RoomDirectorySearchEntryUpdate.Append -> {
                buf.putInt(1)
                FfiConverterSequenceTypeRoomDescription.INSTANCE.write(value.`values`, buf)
            }
            is RoomDirectorySearchEntryUpdate.Clear -> {
                buf.putInt(2)
            }
            is RoomDirectorySearchEntryUpdate.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeRoomDescription.write(value.`value`, buf)
            }
            is RoomDirectorySearchEntryUpdate.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeRoomDescription.write(value.`value`, buf)
            }
            is RoomDirectorySearchEntryUpdate.PopFront -> {
                buf.putInt(5)
            }
            is RoomDirectorySearchEntryUpdate.PopBack -> {
                buf.putInt(6)
            }
            is RoomDirectorySearchEntryUpdate.Insert -> {
                buf.putInt(7)
                // The index is written before the RoomDescription, as read expects for tags 7 and
                // 8.
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeRoomDescription.write(value.`value`, buf)
            }
            is RoomDirectorySearchEntryUpdate.Set -> {
                buf.putInt(8)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeRoomDescription.write(value.`value`, buf)
            }
            is RoomDirectorySearchEntryUpdate.Remove -> {
                buf.putInt(9)
                FfiConverterUInt.write(value.`index`, buf)
            }
            is RoomDirectorySearchEntryUpdate.Truncate -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.`length`, buf)
            }
            is RoomDirectorySearchEntryUpdate.Reset -> {
                buf.putInt(11)
                FfiConverterSequenceTypeRoomDescription.INSTANCE.write(value.`values`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): RoomDirectorySearchEntryUpdate = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: RoomDirectorySearchEntryUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomDirectorySearchEntryUpdate = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: RoomDirectorySearchEntryUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
