/*
 * Converts EventOrTransactionId, which holds either an event id or a transaction id, to and from
 * bytes. Each value is a 4-byte int tag (1 for EventId, 2 for TransactionId) followed by the id
 * string. allocationSize_I7RO_PI counts 4 plus the string size, write emits the tag and then the
 * string, and read switches on the tag to rebuild the right variant. The tag numbers in write and
 * read must stay in step.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeEventOrTransactionId implements FfiConverterRustBuffer<EventOrTransactionId> {
    public static final FfiConverterTypeEventOrTransactionId INSTANCE = new FfiConverterTypeEventOrTransactionId();

    private FfiConverterTypeEventOrTransactionId() {
    }

    @Override
    public long allocationSize_I7RO_PI(EventOrTransactionId value) {
        // Both variants carry one string, so each size is 4 plus that string's size, and only the
        // tag tells them apart.
        if (value instanceof EventOrTransactionId.EventId) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((EventOrTransactionId.EventId) value).getEventId());
        }
        if (value instanceof EventOrTransactionId.TransactionId) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((EventOrTransactionId.TransactionId) value).getTransactionId());
        }
        // A subtype with no branch lands here and throws.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public EventOrTransactionId liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public void write(EventOrTransactionId value, ByteBuffer buf) {
        if (value instanceof EventOrTransactionId.EventId) {
            // putInt throws BufferOverflowException when fewer than 4 bytes remain in buf.
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((EventOrTransactionId.EventId) value).getEventId(), buf);
            return;
        }
        if (value instanceof EventOrTransactionId.TransactionId) {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((EventOrTransactionId.TransactionId) value).getTransactionId(), buf);
            return;
        }
        // Reached when value is neither variant. No bytes have been written to buf by then.
        CoroutineIntrinsics.noWhenBranchMatched();
    }

    @Override
    public EventOrTransactionId read(ByteBuffer buf) {
        // An id written with tag 1 comes back as EventId and never as TransactionId, even though
        // both payloads are plain strings. Any other tag, such as 0 or 3, falls to default.
        switch (buf.getInt()) {
            case 1:
                return new EventOrTransactionId.EventId(FfiConverterString.INSTANCE.read(buf));
            case 2:
                return new EventOrTransactionId.TransactionId(FfiConverterString.INSTANCE.read(buf));
            default:
                CoroutineIntrinsics.error("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(EventOrTransactionId value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public EventOrTransactionId lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(EventOrTransactionId value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
