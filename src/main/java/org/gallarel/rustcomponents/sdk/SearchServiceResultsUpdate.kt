/*
 * Describes one change to the list of search results and encodes it for the Rust boundary. Each of
 * the eleven variants has a fixed Int tag from 1 to 11, following declaration order. The tag is
 * written first and is followed by that variant's payload: a result list, a single result, a UInt
 * index or length, or nothing. read, allocationSize_I7RO_PI and write each branch on the variant
 * and must agree on the tag and on the field order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** A change to the list of search results, as eyeball_im's VectorDiff. */
sealed class SearchServiceResultsUpdate {
    /**
     * Payload is a list of results, encoded with the sequence converter under tag 1.
     */
    data class Append(
        val `values`: List<SearchServiceResult>
    ) : SearchServiceResultsUpdate() {
        companion object
    }

    /**
     * Carries no payload, so it is encoded as its tag alone, 4 bytes.
     */
    object Clear : SearchServiceResultsUpdate()

    data class PushFront(
        val `value`: SearchServiceResult
    ) : SearchServiceResultsUpdate() {
        companion object
    }

    data class PushBack(
        val `value`: SearchServiceResult
    ) : SearchServiceResultsUpdate() {
        companion object
    }

    object PopFront : SearchServiceResultsUpdate()

    object PopBack : SearchServiceResultsUpdate()

    /**
     * index is unsigned and is not checked against any list size here.
     */
    data class Insert(
        @get:JvmName("getIndex_pVg5ArA") val `index`: kotlin.UInt,
        val `value`: SearchServiceResult
    ) : SearchServiceResultsUpdate() {
        companion object
    }

    data class Set(
        @get:JvmName("getIndex_pVg5ArA") val `index`: kotlin.UInt,
        val `value`: SearchServiceResult
    ) : SearchServiceResultsUpdate() {
        companion object
    }

    data class Remove(
        @get:JvmName("getIndex_pVg5ArA") val `index`: kotlin.UInt
    ) : SearchServiceResultsUpdate() {
        companion object
    }

    /**
     * Carries a length rather than an index, but it is encoded the same way through
     * FfiConverterUInt.
     */
    data class Truncate(
        @get:JvmName("getLength_pVg5ArA") val `length`: kotlin.UInt
    ) : SearchServiceResultsUpdate() {
        companion object
    }

    /**
     * Same payload shape as Append, but with tag 11.
     */
    data class Reset(
        val `values`: List<SearchServiceResult>
    ) : SearchServiceResultsUpdate() {
        companion object
    }

    companion object
}

object FfiConverterTypeSearchServiceResultsUpdate : FfiConverterRustBuffer<SearchServiceResultsUpdate> {
    override fun read(buf: ByteBuffer): SearchServiceResultsUpdate {
        // The leading Int selects the variant; the payload for that variant follows directly after
        // it in the buffer.
        return when (buf.getInt()) {
            1 -> SearchServiceResultsUpdate.Append(
                FfiConverterSequenceTypeSearchServiceResult.read(buf),
            )
            2 -> SearchServiceResultsUpdate.Clear
            3 -> SearchServiceResultsUpdate.PushFront(
                FfiConverterTypeSearchServiceResult.read(buf),
            )
            4 -> SearchServiceResultsUpdate.PushBack(
                FfiConverterTypeSearchServiceResult.read(buf),
            )
            5 -> SearchServiceResultsUpdate.PopFront
            6 -> SearchServiceResultsUpdate.PopBack
            // Index is read before the result, matching the order used by write.
            7 -> SearchServiceResultsUpdate.Insert(
                FfiConverterUInt.read(buf),
                FfiConverterTypeSearchServiceResult.read(buf),
            )
            8 -> SearchServiceResultsUpdate.Set(
                FfiConverterUInt.read(buf),
                FfiConverterTypeSearchServiceResult.read(buf),
            )
            9 -> SearchServiceResultsUpdate.Remove(
                FfiConverterUInt.read(buf),
            )
            10 -> SearchServiceResultsUpdate.Truncate(
                FfiConverterUInt.read(buf),
            )
            11 -> SearchServiceResultsUpdate.Reset(
                FfiConverterSequenceTypeSearchServiceResult.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each size is 4 bytes for the tag plus the payload; for example, Remove needs 4 plus the UInt
     * size of its index, and PopBack needs just 4.
     */
    override fun allocationSize_I7RO_PI(value: SearchServiceResultsUpdate): Long = when (value) {
        is SearchServiceResultsUpdate.Append -> (
            4L +
            FfiConverterSequenceTypeSearchServiceResult.allocationSize_I7RO_PI(value.`values`)
        )
        is SearchServiceResultsUpdate.Clear -> 4L
        is SearchServiceResultsUpdate.PushFront -> (
            4L +
            FfiConverterTypeSearchServiceResult.allocationSize_I7RO_PI(value.`value`)
        )
        is SearchServiceResultsUpdate.PushBack -> (
            4L +
            FfiConverterTypeSearchServiceResult.allocationSize_I7RO_PI(value.`value`)
        )
        is SearchServiceResultsUpdate.PopFront -> 4L
        is SearchServiceResultsUpdate.PopBack -> 4L
        is SearchServiceResultsUpdate.Insert -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`) +
            FfiConverterTypeSearchServiceResult.allocationSize_I7RO_PI(value.`value`)
        )
        is SearchServiceResultsUpdate.Set -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`) +
            FfiConverterTypeSearchServiceResult.allocationSize_I7RO_PI(value.`value`)
        )
        is SearchServiceResultsUpdate.Remove -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`index`)
        )
        is SearchServiceResultsUpdate.Truncate -> (
            4L +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`length`)
        )
        is SearchServiceResultsUpdate.Reset -> (
            4L +
            FfiConverterSequenceTypeSearchServiceResult.allocationSize_I7RO_PI(value.`values`)
        )
    }

    /**
     * Each branch writes the tag that read maps back to the same variant; changing a tag on one
     * side only would decode the wrong variant.
     */
    override fun write(value: SearchServiceResultsUpdate, buf: ByteBuffer) {
        when (value) {
            is SearchServiceResultsUpdate.Append -> {
                buf.putInt(1)
                FfiConverterSequenceTypeSearchServiceResult.write(value.`values`, buf)
            }
            is SearchServiceResultsUpdate.Clear -> buf.putInt(2)
            is SearchServiceResultsUpdate.PushFront -> {
                buf.putInt(3)
                FfiConverterTypeSearchServiceResult.write(value.`value`, buf)
            }
            is SearchServiceResultsUpdate.PushBack -> {
                buf.putInt(4)
                FfiConverterTypeSearchServiceResult.write(value.`value`, buf)
            }
            is SearchServiceResultsUpdate.PopFront -> buf.putInt(5)
            is SearchServiceResultsUpdate.PopBack -> buf.putInt(6)
            is SearchServiceResultsUpdate.Insert -> {
                // Tag 7, then the index, then the result.
                buf.putInt(7)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeSearchServiceResult.write(value.`value`, buf)
            }
            is SearchServiceResultsUpdate.Set -> {
                // Set has the same layout as Insert and differs only in its tag, 8.
                buf.putInt(8)
                FfiConverterUInt.write(value.`index`, buf)
                FfiConverterTypeSearchServiceResult.write(value.`value`, buf)
            }
            is SearchServiceResultsUpdate.Remove -> {
                buf.putInt(9)
                FfiConverterUInt.write(value.`index`, buf)
            }
            is SearchServiceResultsUpdate.Truncate -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.`length`, buf)
            }
            is SearchServiceResultsUpdate.Reset -> {
                buf.putInt(11)
                FfiConverterSequenceTypeSearchServiceResult.write(value.`values`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): SearchServiceResultsUpdate = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SearchServiceResultsUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchServiceResultsUpdate = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchServiceResultsUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * List converter for batches of updates, as delivered to SearchServiceResultsListener.onUpdate.
 */
object FfiConverterSequenceTypeSearchServiceResultsUpdate : FfiConverterSequence<SearchServiceResultsUpdate>(FfiConverterTypeSearchServiceResultsUpdate)
