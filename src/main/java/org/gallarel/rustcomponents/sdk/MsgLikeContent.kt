/*
 * Groups a message-like kind with an optional reply context and an optional thread summary, and
 * converts the group to and from the Rust buffer layout. read, write and allocationSize_I7RO_PI
 * all put kind first and the two optional fields after it, so the three must change together.
 * destroy passes all three fields, nullable ones included, to Disposable.destroy in one call.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * The fields are var, so a caller can replace one after construction; destroy disposes whatever
 * the fields hold at that moment.
 */
data class MsgLikeContent(
    var `kind`: MsgLikeKind,
    var `inReplyTo`: InReplyToDetails?,
    var `threadSummary`: ThreadSummary?
) : Disposable {
    override fun destroy() {
        // The fields are passed in the order they are declared.
        Disposable.destroy(this.`kind`, this.`inReplyTo`, this.`threadSummary`)
    }

    companion object
}

object FfiConverterTypeMsgLikeContent : FfiConverterRustBuffer<MsgLikeContent> {
    override fun read(buf: ByteBuffer): MsgLikeContent {
        // kind is read with a non-optional converter and is always present; the optional
        // converters decide whether inReplyTo and threadSummary are present.
        return MsgLikeContent(
            FfiConverterTypeMsgLikeKind.read(buf),
            FfiConverterOptionalTypeInReplyToDetails.read(buf),
            FfiConverterOptionalTypeThreadSummary.INSTANCE.read(buf),
        )
    }

    /**
     * The total adds the kind's size to whatever the two optional converters report for their
     * fields.
     */
    override fun allocationSize_I7RO_PI(value: MsgLikeContent): Long = (
            FfiConverterTypeMsgLikeKind.allocationSize_I7RO_PI(value.`kind`) +
            FfiConverterOptionalTypeInReplyToDetails.allocationSize_I7RO_PI(value.`inReplyTo`) +
            FfiConverterOptionalTypeThreadSummary.INSTANCE.allocationSize_I7RO_PI(value.`threadSummary`)
    )

    override fun write(value: MsgLikeContent, buf: ByteBuffer) {
        FfiConverterTypeMsgLikeKind.write(value.`kind`, buf)
        FfiConverterOptionalTypeInReplyToDetails.write(value.`inReplyTo`, buf)
        // threadSummary is written last, through the INSTANCE of its optional converter, mirroring
        // read.
        FfiConverterOptionalTypeThreadSummary.INSTANCE.write(value.`threadSummary`, buf)
    }

    /**
     * These four pass this converter to the shared default implementations rather than handling
     * buffers themselves.
     */
    override fun lift(value: RustBuffer.ByValue): MsgLikeContent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MsgLikeContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MsgLikeContent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MsgLikeContent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
