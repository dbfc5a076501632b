/*
 * Serializes a list of LiveLocationShareUpdate as a 4-byte element count followed, in list order,
 * by each update's encoding from FfiConverterTypeLiveLocationShareUpdate. read consumes the count
 * and then that many updates.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeLiveLocationShareUpdate : FfiConverterRustBuffer<List<LiveLocationShareUpdate>> {
    override fun read(buf: ByteBuffer): List<LiveLocationShareUpdate> {
        // A zero count yields an empty list without reading any further.
        val len = buf.getInt()
        return List<LiveLocationShareUpdate>(len) {
            FfiConverterTypeLiveLocationShareUpdate.read(buf)
        }
    }

    override fun allocationSize_I7RO_PI(value: List<LiveLocationShareUpdate>): Long {
        val sizeForLength = 4L
        // sumOf totals the per-element sizes, which may differ between updates. Example: updates
        // of 9, 9 and 15 bytes need 4 + 33 = 37.
        val sizeForItems = value.sumOf { FfiConverterTypeLiveLocationShareUpdate.allocationSize_I7RO_PI(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LiveLocationShareUpdate>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLiveLocationShareUpdate.write(it, buf)
        }
    }

    /**
     * lift passes through this object's liftFromRustBuffer.
     */
    override fun lift(value: RustBuffer.ByValue): List<LiveLocationShareUpdate> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: List<LiveLocationShareUpdate>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): List<LiveLocationShareUpdate> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: List<LiveLocationShareUpdate>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
