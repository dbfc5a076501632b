/*
 * Converts a map from String keys to IgnoredUser values to and from the FFI byte layout: a 4-byte
 * entry count, followed by each key and then its value. read, allocationSize and write pass each
 * key to the String converter and each value to the IgnoredUser converter. All three must walk the
 * entries in the same key-then-value order, or the bytes fall out of step.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterMapStringTypeIgnoredUser : FfiConverterRustBuffer<Map<kotlin.String, IgnoredUser>> {
    override fun read(buf: ByteBuffer): Map<kotlin.String, IgnoredUser> {
        val len = buf.getInt()
        return buildMap<kotlin.String, IgnoredUser>(len) {
            repeat(len) {
                val k = FfiConverterString.INSTANCE.read(buf)
                val v = FfiConverterTypeIgnoredUser.read(buf)
                // A repeated key overwrites the earlier entry, so the result can hold fewer than
                // len entries.
                this[k] = v
            }
        }
    }

    /**
     * Example: an empty map costs exactly 4 bytes, and each entry adds its key's size plus its
     * IgnoredUser's size.
     */
    override fun allocationSize_I7RO_PI(value: Map<kotlin.String, IgnoredUser>): Long {
        val spaceForMapSize = 4L
        val spaceForChildren = value.entries.sumOf { (k, v) ->
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(k) +
            FfiConverterTypeIgnoredUser.allocationSize_I7RO_PI(v)
        }
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<kotlin.String, IgnoredUser>, buf: ByteBuffer) {
        // The count comes first because read presizes the map from it and then loops exactly that
        // many times.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.INSTANCE.write(k, buf)
            FfiConverterTypeIgnoredUser.write(v, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): Map<kotlin.String, IgnoredUser> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Map<kotlin.String, IgnoredUser>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Map<kotlin.String, IgnoredUser> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Map<kotlin.String, IgnoredUser>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
