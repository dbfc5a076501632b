/*
 * Converts a map from FfiTimelineEventType keys to Long values to and from the FFI byte layout: a
 * 4-byte entry count, followed by key and value pairs. Keys go through the event type's converter,
 * and values go through the Long converter at 8 bytes each. read, allocationSize and write walk
 * the entries in the same key-then-value order, so changing one of them alone breaks the layout.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterMapTypeFfiTimelineEventTypeLong : FfiConverterRustBuffer<Map<FfiTimelineEventType, kotlin.Long>> {
    override fun read(buf: ByteBuffer): Map<FfiTimelineEventType, kotlin.Long> {
        val len = buf.getInt()
        return buildMap<FfiTimelineEventType, kotlin.Long>(len) {
            repeat(len) {
                val k = FfiConverterTypeFfiTimelineEventType.read(buf)
                val v = FfiConverterLong.read(buf)
                // Assigning a repeated key replaces the earlier value, leaving fewer than len
                // entries.
                this[k] = v
            }
        }
    }

    /**
     * Example: two entries cost 4 + the sizes of both keys + 2 × 8 bytes.
     */
    override fun allocationSize_I7RO_PI(value: Map<FfiTimelineEventType, kotlin.Long>): Long {
        val spaceForMapSize = 4L
        val spaceForChildren = value.entries.sumOf { (k, v) ->
            FfiConverterTypeFfiTimelineEventType.allocationSize_I7RO_PI(k) +
            FfiConverterLong.allocationSize_I7RO_PI(v)
        }
        return spaceForMapSize + spaceForChildren
    }

    override fun write(value: Map<FfiTimelineEventType, kotlin.Long>, buf: ByteBuffer) {
        // The count is taken from the map's size, so it always matches the number of pairs written
        // after it.
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterTypeFfiTimelineEventType.write(k, buf)
            FfiConverterLong.write(v, buf)
        }
    }

    override fun lift(value: RustBuffer.ByValue): Map<FfiTimelineEventType, kotlin.Long> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Map<FfiTimelineEventType, kotlin.Long>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Map<FfiTimelineEventType, kotlin.Long> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Map<FfiTimelineEventType, kotlin.Long>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
