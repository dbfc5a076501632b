/*
 * Lists three media preview modes and converts them to and from a 4-byte integer in the Rust
 * buffer layout. The wire value is the ordinal plus one, so ON is 1, PRIVATE 2 and OFF 3. read
 * reverses this mapping and turns any out-of-range number into a RuntimeException.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * The order of the constants fixes their wire values, so inserting or reordering constants changes
 * them.
 */
enum class MediaPreviews {
    ON,
    PRIVATE,
    OFF;

    companion object
}

object FfiConverterTypeMediaPreviews : FfiConverterRustBuffer<MediaPreviews> {
    override fun read(buf: ByteBuffer): MediaPreviews = try {
        // For example, a stored 2 gives index 1, which is PRIVATE; a 0 gives index -1, which
        // throws and is rethrown below.
        MediaPreviews.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: MediaPreviews): Long = 4L

    override fun write(value: MediaPreviews, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): MediaPreviews = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MediaPreviews): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MediaPreviews = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MediaPreviews): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
