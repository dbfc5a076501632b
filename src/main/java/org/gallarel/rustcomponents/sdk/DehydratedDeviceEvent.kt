/*
 * Reports stages of a dehydrated device's lifecycle and converts them to a tagged byte form. Each
 * event is a 4-byte tag from 1 to 4, and only RehydrationFailed is followed by its reason string.
 * The three stages that carry no data are singleton objects, so decoding them returns the same
 * instance each time, while RehydrationFailed is rebuilt from the buffer. read, write and
 * allocationSize share the same tag numbering and must be kept in step.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class DehydratedDeviceEvent {
    object Created : DehydratedDeviceEvent()

    object RehydrationStarted : DehydratedDeviceEvent()

    object RehydrationCompleted : DehydratedDeviceEvent()

    data class RehydrationFailed(
        val `reason`: kotlin.String
    ) : DehydratedDeviceEvent() {
        companion object
    }

    companion object
}

object FfiConverterTypeDehydratedDeviceEvent : FfiConverterRustBuffer<DehydratedDeviceEvent> {
    override fun read(buf: ByteBuffer): DehydratedDeviceEvent {
        // Tags 1 to 4 map to the variants in declaration order, and any other tag throws, so a new
        // variant needs a new tag here and in write.
        return when (buf.getInt()) {
            1 -> DehydratedDeviceEvent.Created
            2 -> DehydratedDeviceEvent.RehydrationStarted
            3 -> DehydratedDeviceEvent.RehydrationCompleted
            4 -> DehydratedDeviceEvent.RehydrationFailed(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Being an expression over a sealed class, this when must cover every variant. Example:
     * Created takes 4 bytes, just its tag, while RehydrationFailed takes 4 plus the encoded
     * reason.
     */
    override fun allocationSize_I7RO_PI(value: DehydratedDeviceEvent): Long = when (value) {
        is DehydratedDeviceEvent.Created -> 4L
        is DehydratedDeviceEvent.RehydrationStarted -> 4L
        is DehydratedDeviceEvent.RehydrationCompleted -> 4L
        is DehydratedDeviceEvent.RehydrationFailed -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`reason`)
        )
    }

    /**
     * Writes the same tags that read expects; the reason follows the tag directly with no extra
     * separator.
     */
    override fun write(value: DehydratedDeviceEvent, buf: ByteBuffer) {
        when (value) {
            is DehydratedDeviceEvent.Created -> {
                buf.putInt(1)
            }
            is DehydratedDeviceEvent.RehydrationStarted -> {
                buf.putInt(2)
            }
            is DehydratedDeviceEvent.RehydrationCompleted -> {
                buf.putInt(3)
            }
            is DehydratedDeviceEvent.RehydrationFailed -> {
                buf.putInt(4)
                FfiConverterString.INSTANCE.write(value.`reason`, buf)
            }
        }
    }

    /**
     * Buffer entry points delegate to the shared FfiConverterRustBuffer defaults.
     */
    override fun lift(value: RustBuffer.ByValue): DehydratedDeviceEvent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: DehydratedDeviceEvent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): DehydratedDeviceEvent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: DehydratedDeviceEvent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
