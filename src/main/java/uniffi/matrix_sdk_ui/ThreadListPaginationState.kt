package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * The pagination state of a thread list.
 */
enum class ThreadListPaginationState {
    ;

    companion object
}

object FfiConverterTypeThreadListPaginationState : FfiConverterRustBuffer<ThreadListPaginationState> {
    override fun read(buf: ByteBuffer): ThreadListPaginationState = try {
        ThreadListPaginationState.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: ThreadListPaginationState): Long = 4L

    override fun write(value: ThreadListPaginationState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): ThreadListPaginationState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ThreadListPaginationState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ThreadListPaginationState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ThreadListPaginationState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
