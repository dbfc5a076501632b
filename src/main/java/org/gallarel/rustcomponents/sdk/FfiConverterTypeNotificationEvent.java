/*
 * Encodes the NotificationEvent variants as a 4-byte tag followed by the variant's payload: tag 1
 * for Timeline with a timeline event, tag 2 for Invite with the sender string. read decodes the
 * tag to pick the variant, while write and allocationSize_I7RO_PI switch on the variant type, so
 * all three must agree on tags and payloads.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNotificationEvent implements FfiConverterRustBuffer<NotificationEvent> {
    public static final FfiConverterTypeNotificationEvent INSTANCE = new FfiConverterTypeNotificationEvent();

    private FfiConverterTypeNotificationEvent() {
    }

    public NotificationEvent read(ByteBuffer buf) {
        int index = buf.getInt();

        // An unknown tag, such as 0 or 3, throws after the four tag bytes have already been
        // consumed, so the buffer is left partway through the value.
        return switch (index) {
            case 1 ->
                    new NotificationEvent.Timeline(FfiConverterTypeTimelineEvent.INSTANCE.read(buf));
            case 2 ->
                    new NotificationEvent.Invite(FfiConverterString.INSTANCE.read(buf));
            default -> {
                throw new IllegalStateException("invalid enum value, something is very wrong!!");
            }
        };
    }

    public long allocationSize_I7RO_PI(NotificationEvent value) {

        // Each case adds 4 for the int tag to the payload size; for example, an Invite whose
        // sender string needs n bytes takes 4 + n.
        return switch (value) {
            case NotificationEvent.Timeline x ->
                    4L + FfiConverterTypeTimelineEvent.INSTANCE.allocationSize_I7RO_PI(x.getEvent());
            case NotificationEvent.Invite x ->
                    4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(x.getSender());
            default -> {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        };
    }

    public void write(NotificationEvent value, ByteBuffer buf) {

        // The tag is written before the payload so that read can choose the variant before
        // decoding the rest.
        switch (value) {
            case NotificationEvent.Timeline x -> {
                buf.putInt(1);
                FfiConverterTypeTimelineEvent.INSTANCE.write(x.getEvent(), buf);
            }
            case NotificationEvent.Invite x -> {
                buf.putInt(2);
                FfiConverterString.INSTANCE.write(x.getSender(), buf);
            }
            default -> throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public NotificationEvent liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(NotificationEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public NotificationEvent lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(NotificationEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
