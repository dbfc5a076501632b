/*
 * Defines the thread list pagination state and its converter. The converter writes a 4-byte tag, 1
 * for Idle or 2 for Loading, and for Idle one byte that holds endReached.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer

/**
 * The pagination state of a thread list: idle (and whether the end of the list was reached), or
 * loading the next page.
 */
sealed class ThreadListPaginationState {
    data class Idle(
        val `endReached`: kotlin.Boolean
    ) : ThreadListPaginationState() {
        companion object
    }

    object Loading : ThreadListPaginationState()

    companion object
}

object FfiConverterTypeThreadListPaginationState : FfiConverterRustBuffer<ThreadListPaginationState> {
    override fun read(buf: ByteBuffer): ThreadListPaginationState {
        return when (buf.getInt()) {
            // Any tag other than 1 or 2, such as 0, falls to the else branch and throws. A nonzero
            // byte after tag 1 gives endReached = true.
            1 -> ThreadListPaginationState.Idle(buf.get().toInt() != 0)
            2 -> ThreadListPaginationState.Loading
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Idle needs 4 + 1 = 5 bytes and Loading needs 4, which matches what write puts. A lowered
     * value thus has len equal to its capacity.
     */
    override fun allocationSize_I7RO_PI(value: ThreadListPaginationState): Long = when (value) {
        is ThreadListPaginationState.Idle -> 4L + 1L
        is ThreadListPaginationState.Loading -> 4L
    }

    override fun write(value: ThreadListPaginationState, buf: ByteBuffer) {
        when (value) {
            is ThreadListPaginationState.Idle -> {
                buf.putInt(1)
                // The Boolean goes out as one byte, 1 or 0, right after the tag, which is where
                // read expects it.
                buf.put(if (value.`endReached`) 1 else 0)
            }
            is ThreadListPaginationState.Loading -> buf.putInt(2)
        }
    }

    override fun lift(value: RustBuffer.ByValue): ThreadListPaginationState = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ThreadListPaginationState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ThreadListPaginationState = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ThreadListPaginationState): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
