/*
 * Models a timeline's pagination state as a sealed class and carries it across the FFI as a 4-byte
 * tag followed by the variant's fields. Tag 1 is Idle followed by its boolean hitTimelineStart;
 * tag 2 is Paginating with nothing after it.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * Whether a timeline is paginating, and when idle whether it reached the timeline start.
 */
sealed class PaginationStatus {
    data class Idle(
        val hitTimelineStart: kotlin.Boolean
    ) : PaginationStatus() {
        companion object
    }

    object Paginating : PaginationStatus()

    companion object
}

object FfiConverterTypePaginationStatus : FfiConverterRustBuffer<PaginationStatus> {
    override fun read(buf: ByteBuffer): PaginationStatus {
        // The tags are fixed numbers here rather than ordinals; any other tag throws.
        return when (buf.getInt()) {
            1 -> PaginationStatus.Idle(FfiConverterBoolean.read(buf))
            2 -> PaginationStatus.Paginating
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Example: Idle needs 4 bytes of tag plus the boolean's size, while Paginating needs only the
     * 4-byte tag.
     */
    override fun allocationSize_I7RO_PI(value: PaginationStatus): Long = when (value) {
        is PaginationStatus.Idle -> 4L + FfiConverterBoolean.allocationSize_I7RO_PI(value.hitTimelineStart)
        is PaginationStatus.Paginating -> 4L
    }

    override fun write(value: PaginationStatus, buf: ByteBuffer) {
        when (value) {
            is PaginationStatus.Idle -> {
                // The tag is written before the payload, in the order read expects.
                buf.putInt(1)
                FfiConverterBoolean.write(value.hitTimelineStart, buf)
            }
            is PaginationStatus.Paginating -> buf.putInt(2)
        }
    }

    override fun lift(value: RustBuffer.ByValue): PaginationStatus = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: PaginationStatus): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): PaginationStatus = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: PaginationStatus): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
