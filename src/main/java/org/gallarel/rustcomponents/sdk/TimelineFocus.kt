/*
 * Chooses what a timeline follows, a live view with a flag or a single thread by its root event
 * id, and encodes that choice as a tag plus one field.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Which events a timeline follows: the live end of the room, or one thread.
 */
sealed class TimelineFocus {
    /**
     * hideThreadedEvents is the only setting the live focus carries.
     */
    data class Live(
        val `hideThreadedEvents`: kotlin.Boolean
    ) : TimelineFocus() {
        companion object
    }

    data class Thread(
        val `rootEventId`: kotlin.String
    ) : TimelineFocus() {
        companion object
    }

    companion object
}

object FfiConverterTypeTimelineFocus : FfiConverterRustBuffer<TimelineFocus> {
    override fun read(buf: ByteBuffer): TimelineFocus {
        // Tag 1 reads a Boolean into Live and tag 2 a String into Thread; other tags throw
        // RuntimeException.
        return when (buf.getInt()) {
            1 -> TimelineFocus.Live(
                FfiConverterBoolean.read(buf),
            )
            2 -> TimelineFocus.Thread(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Four tag bytes plus the field's size as its own converter reports it, so a Thread's size
     * grows with the length of its root event id.
     */
    override fun allocationSize_I7RO_PI(value: TimelineFocus): Long = when (value) {
        is TimelineFocus.Live -> (
            4L +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`hideThreadedEvents`)
        )
        is TimelineFocus.Thread -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`rootEventId`)
        )
    }

    /**
     * The order mirrors read: the tag, then hideThreadedEvents or rootEventId.
     */
    override fun write(value: TimelineFocus, buf: ByteBuffer) {
        when (value) {
            is TimelineFocus.Live -> {
                buf.putInt(1)
                FfiConverterBoolean.write(value.`hideThreadedEvents`, buf)
            }
            is TimelineFocus.Thread -> {
                buf.putInt(2)
                FfiConverterString.INSTANCE.write(value.`rootEventId`, buf)
            }
        }
    }

    /**
     * The RustBuffer entry points pass this converter to the FfiConverterRustBuffer defaults.
     */
    override fun lift(value: RustBuffer.ByValue): TimelineFocus = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: TimelineFocus): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): TimelineFocus = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: TimelineFocus): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
