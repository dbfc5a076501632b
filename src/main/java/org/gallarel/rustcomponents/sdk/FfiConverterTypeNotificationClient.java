/*
 * Converts NotificationClient objects to and from the single 64-bit handle that crosses the native
 * boundary. lift wraps a handle in a new NotificationClient built with UniffiWithHandle.INSTANCE,
 * lower takes the value from uniffiCloneHandle, and read and write move that handle through a
 * ByteBuffer as one long.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNotificationClient implements FfiConverter<NotificationClient, Long> {
    public static final FfiConverterTypeNotificationClient INSTANCE = new FfiConverterTypeNotificationClient();

    private FfiConverterTypeNotificationClient() {
    }

    public Long lower(NotificationClient value) {
        return value.uniffiCloneHandle();
    }

    public NotificationClient lift(long handle) {
        return new NotificationClient(UniffiWithHandle.INSTANCE, handle);
    }

    public NotificationClient lift(Long value) {
        return lift(value.longValue());
    }

    public NotificationClient read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    /**
     * Always 8, because write stores exactly one long no matter which client is passed.
     */
    public long allocationSize_I7RO_PI(NotificationClient value) {
        return 8L;
    }

    public void write(NotificationClient value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    public NotificationClient liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(NotificationClient value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
