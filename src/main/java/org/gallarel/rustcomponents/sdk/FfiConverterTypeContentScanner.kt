/*
 * Passes a ContentScanner across the boundary as a Long handle. lift wraps a handle, lower clones
 * one, and buffer reads and writes carry it as 8 bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeContentScanner : FfiConverter<ContentScanner, Long> {
    override fun lift(value: Long): ContentScanner = ContentScanner(UniffiWithHandle, value)

    /**
     * Each call asks the object for a handle through uniffiCloneHandle, and write reuses this
     * path.
     */
    override fun lower(value: ContentScanner): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): ContentScanner = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: ContentScanner): Long = 8L

    override fun write(value: ContentScanner, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ContentScanner = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ContentScanner): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
