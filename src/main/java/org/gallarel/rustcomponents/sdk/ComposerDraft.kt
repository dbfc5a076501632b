/*
 * Holds a message composer's saved draft and moves it across the Rust boundary.
 * FfiConverterTypeComposerDraft packs plainText, the optional htmlText, draftType and the
 * attachment list back to back in that order. FfiConverterOptionalTypeComposerDraft wraps that
 * encoding with a one-byte presence flag, so a missing draft can be sent as null. Both converters
 * keep read, write and allocationSize in step, so a field added to the data class must be added to
 * all three in the same position.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

data class ComposerDraft(
    var `plainText`: kotlin.String,
    var `htmlText`: kotlin.String?,
    var `draftType`: ComposerDraftType,
    var `attachments`: List<DraftAttachment>
) {
    companion object
}

object FfiConverterTypeComposerDraft : FfiConverterRustBuffer<ComposerDraft> {
    override fun read(buf: ByteBuffer): ComposerDraft {
        return ComposerDraft(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterTypeComposerDraftType.read(buf),
            FfiConverterSequenceTypeDraftAttachment.INSTANCE.read(buf),
        )
    }

    /**
     * No separator or length prefix is added for the draft itself; its size is just the sum of its
     * four fields.
     */
    override fun allocationSize_I7RO_PI(value: ComposerDraft): Long = (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.`plainText`) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.`htmlText`) +
            FfiConverterTypeComposerDraftType.allocationSize_I7RO_PI(value.`draftType`) +
            FfiConverterSequenceTypeDraftAttachment.INSTANCE.allocationSize_I7RO_PI(value.`attachments`)
    )

    override fun write(value: ComposerDraft, buf: ByteBuffer) {
        FfiConverterString.INSTANCE.write(value.`plainText`, buf)
        FfiConverterOptionalString.INSTANCE.write(value.`htmlText`, buf)
        FfiConverterTypeComposerDraftType.write(value.`draftType`, buf)
        FfiConverterSequenceTypeDraftAttachment.INSTANCE.write(value.`attachments`, buf)
    }

    override fun lift(value: RustBuffer.ByValue): ComposerDraft = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ComposerDraft): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ComposerDraft = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ComposerDraft): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalTypeComposerDraft : FfiConverterRustBuffer<ComposerDraft?> {
    override fun read(buf: ByteBuffer): ComposerDraft? {
        // Only 0 means absent. Any other flag byte is taken as present, and the draft is read from
        // the bytes that follow.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeComposerDraft.read(buf)
    }

    /**
     * Example: null needs only the 1-byte flag, while a draft needs 1 plus its full encoded size.
     */
    override fun allocationSize_I7RO_PI(value: ComposerDraft?): Long {
        if (value == null) {
            return 1L
        } else {
            return 1L + FfiConverterTypeComposerDraft.allocationSize_I7RO_PI(value)
        }
    }

    override fun write(value: ComposerDraft?, buf: ByteBuffer) {
        if (value == null) {
            // Flag 0 marks null, and nothing follows it.
            buf.put(0)
        } else {
            // Flag 1 marks a value, and the draft's fields follow immediately.
            buf.put(1)
            FfiConverterTypeComposerDraft.write(value, buf)
        }
    }

    /**
     * Buffer entry points delegate to the shared FfiConverterRustBuffer defaults.
     */
    override fun lift(value: RustBuffer.ByValue): ComposerDraft? = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ComposerDraft?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ComposerDraft? = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ComposerDraft?): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
