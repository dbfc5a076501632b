package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * The pagination state of a search.
 */
enum class SearchServicePaginationState {
    ;

    companion object
}

object FfiConverterTypeSearchServicePaginationState : FfiConverterRustBuffer<SearchServicePaginationState> {
    override fun read(buf: ByteBuffer): SearchServicePaginationState = try {
        SearchServicePaginationState.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: SearchServicePaginationState): Long = 4L

    override fun write(value: SearchServicePaginationState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): SearchServicePaginationState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SearchServicePaginationState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchServicePaginationState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchServicePaginationState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
