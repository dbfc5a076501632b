package org.gallarel.rustcomponents.sdk

sealed class ThreadListUpdate {
    data class Append(
        val `values`: List<ThreadListItem>
    ) : ThreadListUpdate() {
        companion object
    }

    object Clear : ThreadListUpdate()

    data class PushFront(
        val `value`: ThreadListItem
    ) : ThreadListUpdate() {
        companion object
    }

    data class PushBack(
        val `value`: ThreadListItem
    ) : ThreadListUpdate() {
        companion object
    }

    object PopFront : ThreadListUpdate()

    object PopBack : ThreadListUpdate()

    data class Insert(
        @get:JvmName("getIndex_pVg5ArA") val `index`: kotlin.UInt,
        val `value`: ThreadListItem
    ) : ThreadListUpdate() {
        // For the Java converter: the primary constructor takes a UInt, which Java cannot pass.
        constructor(index: Int, value: ThreadListItem, @Suppress("UNUSED_PARAMETER") marker: Nothing?) : this(index.toUInt(), value)

        companion object
    }

    data class Set(
        @get:JvmName("getIndex_pVg5ArA") val `index`: kotlin.UInt,
        val `value`: ThreadListItem
    ) : ThreadListUpdate() {
        // For the Java converter: the primary constructor takes a UInt, which Java cannot pass.
        constructor(index: Int, value: ThreadListItem, @Suppress("UNUSED_PARAMETER") marker: Nothing?) : this(index.toUInt(), value)

        companion object
    }

    data class Remove(
        @get:JvmName("getIndex_pVg5ArA") val `index`: kotlin.UInt
    ) : ThreadListUpdate() {
        // For the Java converter: the primary constructor takes a UInt, which Java cannot pass.
        constructor(index: Int, @Suppress("UNUSED_PARAMETER") marker: Nothing?) : this(index.toUInt())

        companion object
    }

    data class Truncate(
        @get:JvmName("getLength_pVg5ArA") val `length`: kotlin.UInt
    ) : ThreadListUpdate() {
        // For the Java converter: the primary constructor takes a UInt, which Java cannot pass.
        constructor(length: Int, @Suppress("UNUSED_PARAMETER") marker: Nothing?) : this(length.toUInt())

        companion object
    }

    data class Reset(
        val `values`: List<ThreadListItem>
    ) : ThreadListUpdate() {
        companion object
    }

    companion object
}

object FfiConverterSequenceTypeThreadListUpdate : FfiConverterSequence<ThreadListUpdate>(FfiConverterTypeThreadListUpdate.INSTANCE)
