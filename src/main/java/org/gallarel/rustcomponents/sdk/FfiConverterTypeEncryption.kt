/*
 * Passes an Encryption object across the boundary as an 8-byte Long handle rather than by its
 * fields. lower takes the handle from uniffiCloneHandle, and lift wraps a handle in a new
 * Encryption. read and write move that Long through the buffer, which is why the size is fixed at
 * 8.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeEncryption : FfiConverter<Encryption, Long> {
    override fun lift(value: Long): Encryption = Encryption(UniffiWithHandle, value)

    override fun lower(value: Encryption): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): Encryption = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: Encryption): Long = 8L

    override fun write(value: Encryption, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Encryption = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Encryption): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
