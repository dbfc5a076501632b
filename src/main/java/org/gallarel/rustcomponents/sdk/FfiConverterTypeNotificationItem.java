/*
 * Serializes NotificationItem as eight fields in a fixed sequence, delegating each to its own
 * converter: the event, the raw event string, sender info, room info, the noisy flag, the mention
 * flag, the thread id and the action list. The last four go through the optional converters, while
 * the first four are required. read, write and allocationSize_I7RO_PI have to list the fields in
 * the same order, and the RustBuffer methods pass this converter to the FfiConverterRustBuffer
 * defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNotificationItem implements FfiConverterRustBuffer<NotificationItem> {
    public static final FfiConverterTypeNotificationItem INSTANCE = new FfiConverterTypeNotificationItem();

    private FfiConverterTypeNotificationItem() {
    }

    /**
     * Left-to-right argument evaluation makes the reads follow the constructor's parameter order,
     * which must mirror the write order below. The event comes first and carries its own variant
     * tag.
     */
    public NotificationItem read(ByteBuffer buf) {
        return new NotificationItem(FfiConverterTypeNotificationEvent.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypeNotificationSenderInfo.INSTANCE.read(buf), FfiConverterTypeNotificationRoomInfo.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalSequenceTypeAction.INSTANCE.read(buf));
    }

    /**
     * The total is the sum of each field's own size, so variable parts such as the raw event
     * string or the action list make the size depend on the content.
     */
    public long allocationSize_I7RO_PI(NotificationItem value) {
        return FfiConverterTypeNotificationEvent.INSTANCE.allocationSize_I7RO_PI(((NotificationItem)value).getEvent()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((NotificationItem)value).getRawEvent()) + FfiConverterTypeNotificationSenderInfo.INSTANCE.allocationSize_I7RO_PI(((NotificationItem)value).getSenderInfo()) + FfiConverterTypeNotificationRoomInfo.INSTANCE.allocationSize_I7RO_PI(((NotificationItem)value).getRoomInfo()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(((NotificationItem)value).isNoisy()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(((NotificationItem)value).getHasMention()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((NotificationItem)value).getThreadId()) + FfiConverterOptionalSequenceTypeAction.INSTANCE.allocationSize_I7RO_PI(((NotificationItem)value).getActions());
    }

    public void write(NotificationItem value, ByteBuffer buf) {
        FfiConverterTypeNotificationEvent.INSTANCE.write(((NotificationItem)value).getEvent(), buf);
        FfiConverterString.INSTANCE.write(((NotificationItem)value).getRawEvent(), buf);
        FfiConverterTypeNotificationSenderInfo.INSTANCE.write(((NotificationItem)value).getSenderInfo(), buf);
        FfiConverterTypeNotificationRoomInfo.INSTANCE.write(((NotificationItem)value).getRoomInfo(), buf);
        // The two optional booleans sit next to each other with the same encoding. Swapping
        // isNoisy and getHasMention here would still decode without error, but it would exchange
        // the flags.
        FfiConverterOptionalBoolean.INSTANCE.write(((NotificationItem)value).isNoisy(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(((NotificationItem)value).getHasMention(), buf);
        FfiConverterOptionalString.INSTANCE.write(((NotificationItem)value).getThreadId(), buf);
        FfiConverterOptionalSequenceTypeAction.INSTANCE.write(((NotificationItem)value).getActions(), buf);
    }

    public NotificationItem liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(NotificationItem value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public NotificationItem lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(NotificationItem value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
