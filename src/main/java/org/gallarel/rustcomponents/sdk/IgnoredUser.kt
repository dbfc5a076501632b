/*
 * Represents an ignored user with no fields. It takes zero bytes in the buffer: read consumes
 * nothing and returns a fresh instance, and write emits nothing.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class IgnoredUser {
    companion object
}

object FfiConverterTypeIgnoredUser : FfiConverterRustBuffer<IgnoredUser> {
    /**
     * Every read yields a new object. IgnoredUser is not a data class and defines no equals, so
     * two lifted values never compare equal.
     */
    override fun read(buf: ByteBuffer): IgnoredUser = IgnoredUser()

    override fun allocationSize_I7RO_PI(value: IgnoredUser): Long = (
            0L
    )

    override fun write(value: IgnoredUser, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): IgnoredUser = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: IgnoredUser): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): IgnoredUser = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: IgnoredUser): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
