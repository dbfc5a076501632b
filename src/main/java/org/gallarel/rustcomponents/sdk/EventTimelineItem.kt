/*
 * Represents one event in a timeline, with its sender, content, reactions, receipts and local send
 * state, and converts it to and from the FFI byte layout. The converter handles the fields in one
 * fixed order in read, allocationSize and write, and passes each field to the converter for its
 * type. The optional send state goes through the presence-byte wrapper, and the receipts go
 * through the String-keyed map converter. allocationSize must cover every byte that write emits,
 * and read must consume exactly those bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * read builds this class from its arguments by position, so the order of these properties is the
 * wire order, and reordering them changes the layout.
 */
data class EventTimelineItem(
    var `eventOrTransactionId`: EventOrTransactionId,
    var `sender`: kotlin.String,
    var `senderProfile`: ProfileDetails,
    var `isOwn`: kotlin.Boolean,
    var `isEditable`: kotlin.Boolean,
    var `content`: TimelineItemContent,
    @get:JvmName("getTimestamp_s_VKNKU") var `timestamp`: ULong,
    var `reactions`: List<Reaction>,
    var `localSendState`: EventSendState?,
    var `readReceipts`: Map<kotlin.String, Receipt>,
    var `canBeRepliedTo`: kotlin.Boolean,
    var `lazyProvider`: LazyTimelineItemProvider
) {
    companion object
}

object FfiConverterTypeEventTimelineItem : FfiConverterRustBuffer<EventTimelineItem> {
    /**
     * Each argument is read in turn. isOwn, isEditable and canBeRepliedTo are all Booleans, so
     * swapping two of them would still compile and would silently mix up their values.
     */
    override fun read(buf: ByteBuffer): EventTimelineItem {
        return EventTimelineItem(
            FfiConverterTypeEventOrTransactionId.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterTypeProfileDetails.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeTimelineItemContent.INSTANCE.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterSequenceTypeReaction.read(buf),
            FfiConverterOptionalTypeEventSendState.read(buf),
            FfiConverterMapStringTypeReceipt.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeLazyTimelineItemProvider.read(buf),
        )
    }

    /**
     * The fixed parts come to 3 bytes for the three booleans and 8 for the timestamp; every other
     * term depends on the value's content.
     */
    override fun allocationSize_I7RO_PI(value: EventTimelineItem): Long = (
            FfiConverterTypeEventOrTransactionId.INSTANCE.allocationSize_I7RO_PI(value.`eventOrTransactionId`) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`sender`) +
            FfiConverterTypeProfileDetails.allocationSize_I7RO_PI(value.`senderProfile`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`isOwn`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`isEditable`) +
            FfiConverterTypeTimelineItemContent.INSTANCE.allocationSize_I7RO_PI(value.`content`) +
            FfiConverterULong.allocationSize_I7RO_PI(value.`timestamp`) +
            FfiConverterSequenceTypeReaction.allocationSize_I7RO_PI(value.`reactions`) +
            FfiConverterOptionalTypeEventSendState.allocationSize_I7RO_PI(value.`localSendState`) +
            FfiConverterMapStringTypeReceipt.allocationSize_I7RO_PI(value.`readReceipts`) +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.`canBeRepliedTo`) +
            FfiConverterTypeLazyTimelineItemProvider.allocationSize_I7RO_PI(value.`lazyProvider`)
    )

    override fun write(value: EventTimelineItem, buf: ByteBuffer) {
        FfiConverterTypeEventOrTransactionId.INSTANCE.write(value.`eventOrTransactionId`, buf)
        FfiConverterString.INSTANCE.write(value.`sender`, buf)
        FfiConverterTypeProfileDetails.write(value.`senderProfile`, buf)
        FfiConverterBoolean.write(value.`isOwn`, buf)
        FfiConverterBoolean.write(value.`isEditable`, buf)
        FfiConverterTypeTimelineItemContent.INSTANCE.write(value.`content`, buf)
        // The unsigned timestamp is written as the 8 bytes of its signed view, which lift turns
        // back without loss.
        FfiConverterULong.write(value.`timestamp`, buf)
        FfiConverterSequenceTypeReaction.write(value.`reactions`, buf)
        // A null send state costs one zero byte.
        FfiConverterOptionalTypeEventSendState.write(value.`localSendState`, buf)
        FfiConverterMapStringTypeReceipt.write(value.`readReceipts`, buf)
        FfiConverterBoolean.write(value.`canBeRepliedTo`, buf)
        FfiConverterTypeLazyTimelineItemProvider.write(value.`lazyProvider`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): EventTimelineItem = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EventTimelineItem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EventTimelineItem = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EventTimelineItem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Wraps the item behind a presence byte, so a null item costs 1 byte.
 */
object FfiConverterOptionalTypeEventTimelineItem : FfiConverterOptional<EventTimelineItem>(FfiConverterTypeEventTimelineItem)
