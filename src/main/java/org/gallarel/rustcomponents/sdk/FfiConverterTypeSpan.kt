/*
 * Moves Span objects across the boundary as a 64-bit handle. lift wraps the handle with
 * UniffiWithHandle into a new Span, and lower yields uniffiCloneHandle(). read and write move that
 * handle as 8 bytes, which is why the size is always 8.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeSpan : FfiConverter<Span, Long> {
    override fun lift(value: Long): Span = Span(UniffiWithHandle, value)

    override fun lower(value: Span): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): Span = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: Span): Long = 8L

    override fun write(value: Span, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Span = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Span): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
