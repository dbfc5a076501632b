/*
 * Turns a list of LiveLocationShare into a 4-byte count plus every share's encoding from
 * FfiConverterTypeLiveLocationShare, and reads it back in the same sequence.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeLiveLocationShare : FfiConverterRustBuffer<List<LiveLocationShare>> {
    override fun read(buf: ByteBuffer): List<LiveLocationShare> {
        // Elements are read one after another, so each must consume exactly its own bytes. A
        // negative count makes the List construction throw.
        val len = buf.getInt()
        return List<LiveLocationShare>(len) {
            FfiConverterTypeLiveLocationShare.read(buf)
        }
    }

    override fun allocationSize_I7RO_PI(value: List<LiveLocationShare>): Long {
        val sizeForLength = 4L
        // Example: shares sized at 20 and 30 give 4 + 50 = 54 bytes.
        val sizeForItems = value.sumOf { FfiConverterTypeLiveLocationShare.allocationSize_I7RO_PI(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LiveLocationShare>, buf: ByteBuffer) {
        // value.size is written as an Int, matching getInt in read.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLiveLocationShare.write(it, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): List<LiveLocationShare> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: List<LiveLocationShare>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): List<LiveLocationShare> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: List<LiveLocationShare>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
