/*
 * Holds reactions, each a key string with a list of sender entries, and converts them to and from
 * the RustBuffer byte layout. A Reaction is written as its key followed by a sequence of
 * ReactionSenderData, and each sender entry is a sender ID string then a ULong timestamp. read
 * consumes the fields in the same order, so read, write and allocationSize_I7RO_PI must stay
 * aligned field by field. Sequence converters and a String-to-Receipt map converter built on these
 * close the file.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class Reaction(
    var `key`: kotlin.String,
    var `senders`: List<ReactionSenderData>
) {
    companion object
}

data class ReactionSenderData(
    var `senderId`: kotlin.String,
    @get:JvmName("getTimestamp_s_VKNKU") var `timestamp`: ULong
) {
    companion object
}

object FfiConverterTypeReaction : FfiConverterRustBuffer<Reaction> {
    override fun read(buf: ByteBuffer): Reaction {
        return Reaction(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterSequenceTypeReactionSenderData.read(buf),
        )
    }

    /**
     * Sum of the two fields' sizes with no tag, since a record is just its fields back to back.
     */
    override fun allocationSize_I7RO_PI(value: Reaction): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`key`) +
            FfiConverterSequenceTypeReactionSenderData.allocationSize_I7RO_PI(value.`senders`)
    )

    override fun write(value: Reaction, buf: ByteBuffer) {
        // Key first, then senders; read relies on this order.
        FfiConverterString.INSTANCE.write(value.`key`, buf)
        FfiConverterSequenceTypeReactionSenderData.write(value.`senders`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): Reaction = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: Reaction): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): Reaction = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: Reaction): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterTypeReactionSenderData : FfiConverterRustBuffer<ReactionSenderData> {
    override fun read(buf: ByteBuffer): ReactionSenderData {
        // Fields are read in constructor order, senderId then timestamp, matching write.
        return ReactionSenderData(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    /**
     * Same rule as for Reaction: the sizes of senderId and timestamp added together, with nothing
     * in between.
     */
    override fun allocationSize_I7RO_PI(value: ReactionSenderData): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`senderId`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timestamp`)
    )

    override fun write(value: ReactionSenderData, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`senderId`, buf)
        FfiConverterULong.write(value.`timestamp`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): ReactionSenderData = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ReactionSenderData): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ReactionSenderData = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ReactionSenderData): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * List converters built from the element converters above.
 */
object FfiConverterSequenceTypeReaction : FfiConverterSequence<Reaction>(FfiConverterTypeReaction)

object FfiConverterSequenceTypeReactionSenderData : FfiConverterSequence<ReactionSenderData>(FfiConverterTypeReactionSenderData)

/**
 * Map from String keys to Receipt values; Receipt writes no bytes, so the value side of each entry
 * adds nothing.
 */
object FfiConverterMapStringTypeReceipt : FfiConverterMap<kotlin.String, Receipt>(FfiConverterString.INSTANCE, FfiConverterTypeReceipt)
