package org.gallarel.rustcomponents.sdk

sealed class RoomListEntriesUpdate {
    data class Append(
        val `values`: List<Room>
    ) : RoomListEntriesUpdate() {
        companion object
    }

    object Clear : RoomListEntriesUpdate()

    data class PushFront(
        val `value`: Room
    ) : RoomListEntriesUpdate() {
        companion object
    }

    data class PushBack(
        val `value`: Room
    ) : RoomListEntriesUpdate() {
        companion object
    }

    object PopFront : RoomListEntriesUpdate()

    object PopBack : RoomListEntriesUpdate()

    data class Insert(
        @get:JvmName("getIndex_pVg5ArA") val `index`: kotlin.UInt,
        val `value`: Room
    ) : RoomListEntriesUpdate() {
        // For the Java converter: the primary constructor takes a UInt, which Java cannot pass.
        constructor(index: Int, value: Room, @Suppress("UNUSED_PARAMETER") marker: Nothing?) : this(index.toUInt(), value)

        companion object
    }

    data class Set(
        @get:JvmName("getIndex_pVg5ArA") val `index`: kotlin.UInt,
        val `value`: Room
    ) : RoomListEntriesUpdate() {
        // For the Java converter: the primary constructor takes a UInt, which Java cannot pass.
        constructor(index: Int, value: Room, @Suppress("UNUSED_PARAMETER") marker: Nothing?) : this(index.toUInt(), value)

        companion object
    }

    data class Remove(
        @get:JvmName("getIndex_pVg5ArA") val `index`: kotlin.UInt
    ) : RoomListEntriesUpdate() {
        // For the Java converter: the primary constructor takes a UInt, which Java cannot pass.
        constructor(index: Int, @Suppress("UNUSED_PARAMETER") marker: Nothing?) : this(index.toUInt())

        companion object
    }

    data class Truncate(
        @get:JvmName("getLength_pVg5ArA") val `length`: kotlin.UInt
    ) : RoomListEntriesUpdate() {
        // For the Java converter: the primary constructor takes a UInt, which Java cannot pass.
        constructor(length: Int, @Suppress("UNUSED_PARAMETER") marker: Nothing?) : this(length.toUInt())

        companion object
    }

    data class Reset(
        val `values`: List<Room>
    ) : RoomListEntriesUpdate() {
        companion object
    }

    companion object
}
