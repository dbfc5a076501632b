/*
 * Declares the NotificationType enum with an FFI converter that encodes a constant as a 4-byte
 * int, its position in the declaration plus one, so the wire value depends on declaration order.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

/**
 * How an Element Call widget notifies the other members of a new call.
 */
enum class NotificationType {
    ;

    companion object
}

object FfiConverterTypeNotificationType : FfiConverterRustBuffer<NotificationType> {
    override fun read(buf: ByteBuffer): NotificationType = try {
        // An unknown or zero wire value makes the index miss, and the IndexOutOfBoundsException is
        // wrapped in a RuntimeException carrying it as the cause.
        NotificationType.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: NotificationType): Long = 4L

    override fun write(value: NotificationType, buf: ByteBuffer) {
        // Adding 1 keeps wire values starting at 1, matching the subtraction in read.
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): NotificationType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: NotificationType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): NotificationType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: NotificationType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
