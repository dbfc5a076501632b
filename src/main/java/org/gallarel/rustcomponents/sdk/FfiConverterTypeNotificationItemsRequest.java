/*
 * Serializes NotificationItemsRequest as a room id string followed by a sequence of event id
 * strings, each part handled by its own converter. read, write and allocationSize_I7RO_PI follow
 * the same two-field order, and the RustBuffer methods delegate to the FfiConverterRustBuffer
 * defaults with this converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNotificationItemsRequest implements FfiConverterRustBuffer<NotificationItemsRequest> {
    public static final FfiConverterTypeNotificationItemsRequest INSTANCE = new FfiConverterTypeNotificationItemsRequest();

    private FfiConverterTypeNotificationItemsRequest() {
    }

    public NotificationItemsRequest read(ByteBuffer buf) {
        // The room id is read before the event ids because constructor arguments are evaluated
        // left to right, which matches the order in write.
        return new NotificationItemsRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf));
    }

    /**
     * The size grows with the room id length plus the encoded sequence, which covers every event
     * id. An empty list adds only what FfiConverterSequenceString reports for zero elements.
     */
    public long allocationSize_I7RO_PI(NotificationItemsRequest value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((NotificationItemsRequest)value).getRoomId()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(((NotificationItemsRequest)value).getEventIds());
    }

    public void write(NotificationItemsRequest value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(((NotificationItemsRequest)value).getRoomId(), buf);
        FfiConverterSequenceString.INSTANCE.write(((NotificationItemsRequest)value).getEventIds(), buf);
    }

    public NotificationItemsRequest liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(NotificationItemsRequest value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public NotificationItemsRequest lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(NotificationItemsRequest value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
