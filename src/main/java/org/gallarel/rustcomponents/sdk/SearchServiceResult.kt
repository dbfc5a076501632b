/*
 * Models one search hit as a sealed class and converts it to and from the byte layout shared with
 * Rust. Each value is a 4-byte Int tag followed by the variant's fields in declaration order. read
 * must consume the fields in exactly the order write produces them. The sequence converter at the
 * end reuses this per-element logic for lists.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** A single search result, tagged by the kind of entity it represents (so far only messages). */
sealed class SearchServiceResult {
    /** A message (room timeline event) matching the query. */
    data class Message(
        val `roomId`: kotlin.String,
        val `result`: MessageSearchResult
    ) : SearchServiceResult() {
        companion object
    }

    companion object
}

object FfiConverterTypeSearchServiceResult : FfiConverterRustBuffer<SearchServiceResult> {
    override fun read(buf: ByteBuffer): SearchServiceResult {
        // Tags start at 1; only 1 (Message) is known, and any other value throws.
        return when (buf.getInt()) {
            1 -> SearchServiceResult.Message(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeMessageSearchResult.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The 4 bytes are the tag; for example, a Message needs 4 plus the encoded roomId plus the
     * encoded result.
     */
    override fun allocationSize_I7RO_PI(value: SearchServiceResult): Long = when (value) {
        is SearchServiceResult.Message -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`roomId`) +
            FfiConverterTypeMessageSearchResult.allocationSize_I7RO_PI(value.`result`)
        )
    }

    override fun write(value: SearchServiceResult, buf: ByteBuffer) {
        when (value) {
            is SearchServiceResult.Message -> {
                // The tag must stay 1 so that read picks the Message branch.
                buf.putInt(1)
                // roomId goes before result, matching the argument order in read.
                FfiConverterString.INSTANCE.write(value.`roomId`, buf)
                FfiConverterTypeMessageSearchResult.write(value.`result`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): SearchServiceResult = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SearchServiceResult): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchServiceResult = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchServiceResult): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * List converter applying FfiConverterTypeSearchServiceResult to each element.
 */
object FfiConverterSequenceTypeSearchServiceResult : FfiConverterSequence<SearchServiceResult>(FfiConverterTypeSearchServiceResult)
