/*
 * Describes one thread-list item and converts it field by field: the root event, an optional
 * latest event and a reply count, each through its own converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * One thread of a room's thread list: its root event, its latest reply (if known) and the number of
 * replies (the root left out).
 */
data class ThreadListItem(
    var `rootEvent`: ThreadListItemEvent,
    var `latestEvent`: ThreadListItemEvent?,
    @get:JvmName("getNumReplies_pVg5ArA") var `numReplies`: kotlin.UInt
) {
    companion object
}

object FfiConverterTypeThreadListItem : FfiConverterRustBuffer<ThreadListItem> {
    /**
     * The order is root, optional latest, count, matching write and allocationSize; a missing
     * latest event goes through the optional converter.
     */
    override fun read(buf: ByteBuffer): ThreadListItem {
        return ThreadListItem(
            FfiConverterTypeThreadListItemEvent.read(buf),
            FfiConverterOptionalTypeThreadListItemEvent.INSTANCE.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * Adds the encoded sizes of the three fields.
     */
    override fun allocationSize_I7RO_PI(value: ThreadListItem): Long = (
            FfiConverterTypeThreadListItemEvent.allocationSize_I7RO_PI(value.`rootEvent`) +
            FfiConverterOptionalTypeThreadListItemEvent.INSTANCE.allocationSize_I7RO_PI(value.`latestEvent`) +
            FfiConverterUInt.allocationSize_I7RO_PI(value.`numReplies`)
    )

    override fun write(value: ThreadListItem, buf: ByteBuffer) {
        FfiConverterTypeThreadListItemEvent.write(value.`rootEvent`, buf)
        FfiConverterOptionalTypeThreadListItemEvent.INSTANCE.write(value.`latestEvent`, buf)
        FfiConverterUInt.write(value.`numReplies`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): ThreadListItem = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ThreadListItem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ThreadListItem = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ThreadListItem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Encodes a List<ThreadListItem> by applying this converter to each element.
 */
object FfiConverterSequenceTypeThreadListItem : FfiConverterSequence<ThreadListItem>(FfiConverterTypeThreadListItem)
