/*
 * Describes what a widget may do and serializes that for Rust. A WidgetCapabilities value is
 * written as the read filter list, then the send filter list, then three Booleans. Each list is a
 * 4-byte count followed by its filters. Each filter is a 4-byte tag from 1 to 5 followed by one
 * string, or by two strings for StateWithTypeAndStateKey. Fields carry no names in the buffer, so
 * read, write and allocationSize in all three converters must keep the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * What a widget may do: the events it may read and send, whether it needs the client, and the
 * delayed-event actions.
 */
data class WidgetCapabilities (
    var `read`: List<WidgetEventFilter>,
    var `send`: List<WidgetEventFilter>,
    var `requiresClient`: kotlin.Boolean,
    var `updateDelayedEvent`: kotlin.Boolean,
    var `sendDelayedEvent`: kotlin.Boolean
) {
    companion object
}

/** A kind of event a widget capability covers. */
sealed class WidgetEventFilter {
    data class MessageLikeWithType(val `eventType`: kotlin.String) : WidgetEventFilter()

    data class RoomMessageWithMsgtype(val `msgtype`: kotlin.String) : WidgetEventFilter()

    data class StateWithType(val `eventType`: kotlin.String) : WidgetEventFilter()

    data class StateWithTypeAndStateKey(val `eventType`: kotlin.String, val `stateKey`: kotlin.String) : WidgetEventFilter()

    data class ToDevice(val `eventType`: kotlin.String) : WidgetEventFilter()

    companion object
}

object FfiConverterTypeWidgetEventFilter : FfiConverterRustBuffer<WidgetEventFilter> {
    private val strings = FfiConverterString.INSTANCE

    /**
     * Tags start at 1 and match those in write. Any other tag, including 0, throws, since the
     * bytes that follow would otherwise be misread.
     */
    override fun read(buf: ByteBuffer): WidgetEventFilter = when (buf.getInt()) {
        1 -> WidgetEventFilter.MessageLikeWithType(strings.read(buf))
        2 -> WidgetEventFilter.RoomMessageWithMsgtype(strings.read(buf))
        3 -> WidgetEventFilter.StateWithType(strings.read(buf))
        // Kotlin evaluates arguments left to right, so eventType is read before stateKey, which is
        // the order write uses.
        4 -> WidgetEventFilter.StateWithTypeAndStateKey(strings.read(buf), strings.read(buf))
        5 -> WidgetEventFilter.ToDevice(strings.read(buf))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * The 4 covers the tag. StateWithTypeAndStateKey adds the sizes of both its strings; every
     * other case adds the size of one string.
     */
    override fun allocationSize_I7RO_PI(value: WidgetEventFilter): Long = 4L + when (value) {
        is WidgetEventFilter.MessageLikeWithType -> strings.allocationSize_I7RO_PI(value.`eventType`)
        is WidgetEventFilter.RoomMessageWithMsgtype -> strings.allocationSize_I7RO_PI(value.`msgtype`)
        is WidgetEventFilter.StateWithType -> strings.allocationSize_I7RO_PI(value.`eventType`)
        is WidgetEventFilter.StateWithTypeAndStateKey -> strings.allocationSize_I7RO_PI(value.`eventType`) + strings.allocationSize_I7RO_PI(value.`stateKey`)
        is WidgetEventFilter.ToDevice -> strings.allocationSize_I7RO_PI(value.`eventType`)
    }

    /**
     * Each branch writes its tag before its strings, and the tag numbers must stay in step with
     * read.
     */
    override fun write(value: WidgetEventFilter, buf: ByteBuffer) {
        when (value) {
            is WidgetEventFilter.MessageLikeWithType -> { buf.putInt(1); strings.write(value.`eventType`, buf) }
            is WidgetEventFilter.RoomMessageWithMsgtype -> { buf.putInt(2); strings.write(value.`msgtype`, buf) }
            is WidgetEventFilter.StateWithType -> { buf.putInt(3); strings.write(value.`eventType`, buf) }
            is WidgetEventFilter.StateWithTypeAndStateKey -> { buf.putInt(4); strings.write(value.`eventType`, buf); strings.write(value.`stateKey`, buf) }
            is WidgetEventFilter.ToDevice -> { buf.putInt(5); strings.write(value.`eventType`, buf) }
        }
    }

    override fun lift(value: RustBuffer.ByValue): WidgetEventFilter = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: WidgetEventFilter): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): WidgetEventFilter = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: WidgetEventFilter): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

/**
 * Used for both the read and the send lists of WidgetCapabilities.
 */
object FfiConverterSequenceTypeWidgetEventFilter : FfiConverterRustBuffer<List<WidgetEventFilter>> {
    /**
     * The count comes first, then that many filters in order. A negative count makes List throw
     * IllegalArgumentException.
     */
    override fun read(buf: ByteBuffer): List<WidgetEventFilter> = List(buf.getInt()) { FfiConverterTypeWidgetEventFilter.read(buf) }

    /**
     * An empty list still takes 4 bytes for its zero count.
     */
    override fun allocationSize_I7RO_PI(value: List<WidgetEventFilter>): Long = 4L + value.sumOf { FfiConverterTypeWidgetEventFilter.allocationSize_I7RO_PI(it) }

    override fun write(value: List<WidgetEventFilter>, buf: ByteBuffer) {
        buf.putInt(value.size)
        // Elements are written in list order, so read returns them in the same order.
        value.forEach { FfiConverterTypeWidgetEventFilter.write(it, buf) }
    }

    override fun lift(value: RustBuffer.ByValue): List<WidgetEventFilter> = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: List<WidgetEventFilter>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): List<WidgetEventFilter> = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: List<WidgetEventFilter>): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterTypeWidgetCapabilities : FfiConverterRustBuffer<WidgetCapabilities> {
    /**
     * Arguments are read in constructor order: read, send, requiresClient, updateDelayedEvent,
     * sendDelayedEvent.
     */
    override fun read(buf: ByteBuffer): WidgetCapabilities = WidgetCapabilities(
        FfiConverterSequenceTypeWidgetEventFilter.read(buf),
        FfiConverterSequenceTypeWidgetEventFilter.read(buf),
        FfiConverterBoolean.read(buf),
        FfiConverterBoolean.read(buf),
        FfiConverterBoolean.read(buf),
    )

    /**
     * The 3L counts one byte for each of the three Booleans. With both lists empty the total is 4
     * + 4 + 3 = 11 bytes.
     */
    override fun allocationSize_I7RO_PI(value: WidgetCapabilities): Long =
        FfiConverterSequenceTypeWidgetEventFilter.allocationSize_I7RO_PI(value.`read`) +
            FfiConverterSequenceTypeWidgetEventFilter.allocationSize_I7RO_PI(value.`send`) + 3L

    /**
     * Must mirror read exactly, since the buffer holds only values in sequence.
     */
    override fun write(value: WidgetCapabilities, buf: ByteBuffer) {
        FfiConverterSequenceTypeWidgetEventFilter.write(value.`read`, buf)
        FfiConverterSequenceTypeWidgetEventFilter.write(value.`send`, buf)
        FfiConverterBoolean.write(value.`requiresClient`, buf)
        FfiConverterBoolean.write(value.`updateDelayedEvent`, buf)
        FfiConverterBoolean.write(value.`sendDelayedEvent`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): WidgetCapabilities = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: WidgetCapabilities): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): WidgetCapabilities = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: WidgetCapabilities): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
