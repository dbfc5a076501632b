/*
 * Models the kind of draft a composer holds (a new message, a reply to an event or an edit of an
 * event) and converts it to and from a byte buffer. Each variant is encoded as a 4-byte tag (1, 2
 * or 3). For Reply and Edit the tag is followed by the event id string. read decodes that same
 * layout, and allocationSize_I7RO_PI reports how many bytes write will produce. The lift and lower
 * methods hand this converter to the shared FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public sealed class ComposerDraftType {
    public companion object
    public object NewMessage: ComposerDraftType()
    
    public data class Reply(
        val eventId: kotlin.String
    ) : ComposerDraftType() {
        public companion object
    }
    
    public data class Edit(
        val eventId: kotlin.String
    ) : ComposerDraftType() {
        public companion object
    }
    

}

object FfiConverterTypeComposerDraftType : FfiConverterRustBuffer<ComposerDraftType> {
    override fun read(buf: ByteBuffer): ComposerDraftType {
        // The tag is read first because it decides whether a string follows. Any tag outside 1 to
        // 3 throws, so read and write must keep the same numbering.
        return when (buf.getInt()) {
            1 -> ComposerDraftType.NewMessage
            2 -> ComposerDraftType.Reply(
                FfiConverterString.INSTANCE.read(buf),
            )
            3 -> ComposerDraftType.Edit(
                FfiConverterString.INSTANCE.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Example: NewMessage needs only the 4-byte tag, while Reply and Edit need 4 bytes plus
     * whatever the string converter reports for eventId.
     */
    override fun allocationSize_I7RO_PI(value: ComposerDraftType): Long = when (value) {
        is ComposerDraftType.NewMessage -> (
            4L
        )
        is ComposerDraftType.Reply -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`eventId`)
        )
        is ComposerDraftType.Edit -> (
            4L +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`eventId`)
        )
    }

    /**
     * The tag goes before the event id, in the order read expects, and buf must have room for the
     * size allocationSize_I7RO_PI gives.
     */
    override fun write(value: ComposerDraftType, buf: ByteBuffer) {
        when (value) {
            is ComposerDraftType.NewMessage -> {
                buf.putInt(1)
            }
            is ComposerDraftType.Reply -> {
                buf.putInt(2)
                FfiConverterString.INSTANCE.write(value.`eventId`, buf)
            }
            is ComposerDraftType.Edit -> {
                buf.putInt(3)
                FfiConverterString.INSTANCE.write(value.`eventId`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): ComposerDraftType = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ComposerDraftType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ComposerDraftType = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ComposerDraftType): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
