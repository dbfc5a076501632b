/*
 * Encodes the RoomSendQueueUpdate variants as a 4-byte int tag followed by that variant's fields.
 * Tags 1 to 7 stand for NewLocalEvent, CancelledLocalEvent, ReplacedLocalEvent, SendError,
 * RetryEvent, SentEvent and MediaUpload, in that order. write chooses the tag through a chain of
 * instanceof checks, and read switches on it. allocationSize, read and write must agree on the tag
 * numbers and on the field order inside each variant. In allocationSize and write, a value
 * matching none of the seven variants reaches
 * CoroutineIntrinsics.throwNoWhenBranchMatchedException.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeRoomSendQueueUpdate implements FfiConverterRustBuffer<RoomSendQueueUpdate> {
    public static final FfiConverterTypeRoomSendQueueUpdate INSTANCE = new FfiConverterTypeRoomSendQueueUpdate();

    private FfiConverterTypeRoomSendQueueUpdate() {
    }

    // Each variant takes 4 bytes for its tag plus the size of its fields
    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(RoomSendQueueUpdate value) {
        // The checks run in the same variant order as write. The four variants that carry only a
        // transaction id each cost that string's size plus the tag.
        if (value instanceof RoomSendQueueUpdate.NewLocalEvent) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RoomSendQueueUpdate.NewLocalEvent) value).getTransactionId()) + 4L;
        }
        if (value instanceof RoomSendQueueUpdate.CancelledLocalEvent) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RoomSendQueueUpdate.CancelledLocalEvent) value).getTransactionId()) + 4L;
        }
        if (value instanceof RoomSendQueueUpdate.ReplacedLocalEvent) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RoomSendQueueUpdate.ReplacedLocalEvent) value).getTransactionId()) + 4L;
        }
        if (value instanceof RoomSendQueueUpdate.SendError) {
            FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
            RoomSendQueueUpdate.SendError sendError = (RoomSendQueueUpdate.SendError) value;
            // SendError adds the wrapped error's size and a boolean to the id and tag. The same
            // three fields are written in this order in write and read back in this order in read.
            return ffiConverterString.allocationSize_I7RO_PI(sendError.getTransactionId()) + 4L + FfiConverterTypeQueueWedgeError.INSTANCE.allocationSize_I7RO_PI(sendError.getError()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(sendError.isRecoverable());
        }
        if (value instanceof RoomSendQueueUpdate.RetryEvent) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((RoomSendQueueUpdate.RetryEvent) value).getTransactionId()) + 4L;
        }
        if (value instanceof RoomSendQueueUpdate.SentEvent) {
            FfiConverterString ffiConverterString2 = FfiConverterString.INSTANCE;
            RoomSendQueueUpdate.SentEvent sentEvent = (RoomSendQueueUpdate.SentEvent) value;
            // SentEvent carries two strings, the transaction id and then the event id, and both
            // are measured with the same string converter.
            return ffiConverterString2.allocationSize_I7RO_PI(sentEvent.getTransactionId()) + 4L + ffiConverterString2.allocationSize_I7RO_PI(sentEvent.getEventId());
        }
        if (value instanceof RoomSendQueueUpdate.MediaUpload) {
            FfiConverterString ffiConverterString3 = FfiConverterString.INSTANCE;
            RoomSendQueueUpdate.MediaUpload mediaUpload = (RoomSendQueueUpdate.MediaUpload) value;
            // MediaUpload starts with getRelatedTo instead of a transaction id. It then has an
            // optional media source, an unsigned index measured by allocationSize_PUiSbYQ, and the
            // progress value.
            return ffiConverterString3.allocationSize_I7RO_PI(mediaUpload.getRelatedTo()) + 4L + FfiConverterOptionalTypeMediaSource.INSTANCE.allocationSize_I7RO_PI(mediaUpload.getFile()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(mediaUpload.getIndex_s_VKNKU()) + FfiConverterTypeAbstractProgress.INSTANCE.allocationSize_I7RO_PI(mediaUpload.getProgress());
        }
        // This line is reached only when value matches none of the seven variant checks above.
        CoroutineIntrinsics.throwNoWhenBranchMatchedException();
        return 0L;
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomSendQueueUpdate liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomSendQueueUpdate read(ByteBuffer buf) {
        // The tag is read first, which moves the buffer forward 4 bytes; each case then reads its
        // variant's fields in write's order. Example: tag 6 reads two strings, giving SentEvent
        // its transaction id and then its event id.
        switch (buf.getInt()) {
            case 1:
                return new RoomSendQueueUpdate.NewLocalEvent(FfiConverterString.INSTANCE.read(buf));
            case 2:
                return new RoomSendQueueUpdate.CancelledLocalEvent(FfiConverterString.INSTANCE.read(buf));
            case 3:
                return new RoomSendQueueUpdate.ReplacedLocalEvent(FfiConverterString.INSTANCE.read(buf));
            case 4:
                // Arguments are evaluated left to right, giving the transaction id first, then the
                // wedge error, then the recoverable flag.
                return new RoomSendQueueUpdate.SendError(FfiConverterString.INSTANCE.read(buf), FfiConverterTypeQueueWedgeError.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
            case 5:
                return new RoomSendQueueUpdate.RetryEvent(FfiConverterString.INSTANCE.read(buf));
            case 6:
                return new RoomSendQueueUpdate.SentEvent(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
            case 7:
                // The last constructor argument is a literal null and is not read from the buffer.
                // The index is read with read_I7RO_PI, which pairs with write_4PLdz1A in write.
                return new RoomSendQueueUpdate.MediaUpload(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalTypeMediaSource.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterTypeAbstractProgress.INSTANCE.read(buf), null);
            default:
                // An unknown tag consumes no payload bytes and throws IllegalStateException.
                throw new IllegalStateException("invalid enum value, something is very wrong!!");
        }
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public void write(RoomSendQueueUpdate value, ByteBuffer buf) {
        // Each branch writes its tag before its fields and then returns, so no later branch writes
        // a second tag.
        if (value instanceof RoomSendQueueUpdate.NewLocalEvent) {
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((RoomSendQueueUpdate.NewLocalEvent) value).getTransactionId(), buf);
            return;
        }
        if (value instanceof RoomSendQueueUpdate.CancelledLocalEvent) {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((RoomSendQueueUpdate.CancelledLocalEvent) value).getTransactionId(), buf);
            return;
        }
        if (value instanceof RoomSendQueueUpdate.ReplacedLocalEvent) {
            buf.putInt(3);
            FfiConverterString.INSTANCE.write(((RoomSendQueueUpdate.ReplacedLocalEvent) value).getTransactionId(), buf);
            return;
        }
        if (value instanceof RoomSendQueueUpdate.SendError) {
            buf.putInt(4);
            FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
            RoomSendQueueUpdate.SendError sendError = (RoomSendQueueUpdate.SendError) value;
            ffiConverterString.write(sendError.getTransactionId(), buf);
            FfiConverterTypeQueueWedgeError.INSTANCE.write(sendError.getError(), buf);
            FfiConverterBoolean.INSTANCE.write(sendError.isRecoverable(), buf);
            return;
        }
        if (value instanceof RoomSendQueueUpdate.RetryEvent) {
            buf.putInt(5);
            FfiConverterString.INSTANCE.write(((RoomSendQueueUpdate.RetryEvent) value).getTransactionId(), buf);
            return;
        }
        if (value instanceof RoomSendQueueUpdate.SentEvent) {
            buf.putInt(6);
            FfiConverterString ffiConverterString2 = FfiConverterString.INSTANCE;
            ffiConverterString2.write(((RoomSendQueueUpdate.SentEvent) value).getTransactionId(), buf);
            ffiConverterString2.write(((RoomSendQueueUpdate.SentEvent) value).getEventId(), buf);
            return;
        }
        // At this point only MediaUpload is left to match. Any other value reaches the throw
        // helper without a tag being written.
        if (!(value instanceof RoomSendQueueUpdate.MediaUpload)) {
            CoroutineIntrinsics.throwNoWhenBranchMatchedException();
            return;
        }
        // MediaUpload uses tag 7. Its fields are written in the order case 7 of read expects:
        // related id, optional file, index, progress.
        buf.putInt(7);
        FfiConverterString ffiConverterString3 = FfiConverterString.INSTANCE;
        ffiConverterString3.write(((RoomSendQueueUpdate.MediaUpload) value).getRelatedTo(), buf);
        FfiConverterOptionalTypeMediaSource.INSTANCE.write(((RoomSendQueueUpdate.MediaUpload) value).getFile(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(((RoomSendQueueUpdate.MediaUpload) value).getIndex_s_VKNKU(), buf);
        FfiConverterTypeAbstractProgress.INSTANCE.write(((RoomSendQueueUpdate.MediaUpload) value).getProgress(), buf);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RustBuffer.ByValue lowerIntoRustBuffer(RoomSendQueueUpdate roomSendQueueUpdate) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, roomSendQueueUpdate);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomSendQueueUpdate lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(RoomSendQueueUpdate roomSendQueueUpdate) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, roomSendQueueUpdate);
    }
}
