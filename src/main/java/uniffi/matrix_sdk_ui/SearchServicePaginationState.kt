/*
 * Defines the search pagination state and its converter. The converter writes a 4-byte variant
 * tag, 1 for Idle and 2 for Loading, and for Idle one more byte for endReached. read, write and
 * allocationSize must agree on these tags and on the byte that follows.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * The pagination state of a search: idle (and whether every source is exhausted for the query), or
 * loading a page of results.
 */
sealed class SearchServicePaginationState {
    data class Idle(
        val `endReached`: kotlin.Boolean
    ) : SearchServicePaginationState() {
        companion object
    }

    object Loading : SearchServicePaginationState()

    companion object
}

object FfiConverterTypeSearchServicePaginationState : FfiConverterRustBuffer<SearchServicePaginationState> {
    override fun read(buf: ByteBuffer): SearchServicePaginationState {
        return when (buf.getInt()) {
            // Idle reads one more byte, and any nonzero value counts as true. Loading reads
            // nothing further, so its buffer holds only the tag.
            1 -> SearchServicePaginationState.Idle(buf.get().toInt() != 0)
            2 -> SearchServicePaginationState.Loading
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Sizes match write exactly: Idle(true) takes 4 + 1 = 5 bytes and Loading takes 4. len
     * therefore equals capacity after lowering.
     */
    override fun allocationSize_I7RO_PI(value: SearchServicePaginationState): Long = when (value) {
        is SearchServicePaginationState.Idle -> 4L + 1L
        is SearchServicePaginationState.Loading -> 4L
    }

    override fun write(value: SearchServicePaginationState, buf: ByteBuffer) {
        when (value) {
            is SearchServicePaginationState.Idle -> {
                buf.putInt(1)
                // endReached becomes 1 or 0, the single byte that read turns back into the
                // Boolean.
                buf.put(if (value.`endReached`) 1 else 0)
            }
            is SearchServicePaginationState.Loading -> buf.putInt(2)
        }
    }

    override fun lift(value: RustBuffer.ByValue): SearchServicePaginationState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SearchServicePaginationState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchServicePaginationState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchServicePaginationState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
