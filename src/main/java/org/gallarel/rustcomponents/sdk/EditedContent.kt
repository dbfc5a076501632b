/*
 * Represents the new content of an edit, with RoomMessage as the only variant, and converts it to
 * and from a RustBuffer. The encoding is an Int tag followed by the content.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class EditedContent {
    data class RoomMessage(
        val `content`: RoomMessageEventContentWithoutRelation
    ) : EditedContent() {
        companion object
    }

    companion object
}

object FfiConverterTypeEditedContent : FfiConverterRustBuffer<EditedContent> {
    override fun read(buf: ByteBuffer): EditedContent {
        // Tag 1 is the only tag read accepts. Anything else throws RuntimeException.
        return when (buf.getInt()) {
            1 -> EditedContent.RoomMessage(
                FfiConverterTypeRoomMessageEventContentWithoutRelation.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * 4 bytes for the tag plus the content's size. This when returns a value, so a new subclass
     * will not compile here until it gets a branch, and read and write need matching changes.
     */
    override fun allocationSize_I7RO_PI(value: EditedContent): Long = when (value) {
        is EditedContent.RoomMessage -> (
            4L +
            FfiConverterTypeRoomMessageEventContentWithoutRelation.allocationSize_I7RO_PI(value.`content`)
        )
    }

    override fun write(value: EditedContent, buf: ByteBuffer) {
        when (value) {
            is EditedContent.RoomMessage -> {
                // The tag written here must stay 1 to match read.
                buf.putInt(1)
                FfiConverterTypeRoomMessageEventContentWithoutRelation.write(value.`content`, buf)
            }
        }
    }

    override fun lift(value: RustBuffer.ByValue): EditedContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: EditedContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): EditedContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: EditedContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
