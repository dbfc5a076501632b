/*
 * Encodes NotificationProcessSetup as a 4-byte tag plus an optional payload: tag 1 stands for
 * MultipleProcesses and has no payload, and tag 2 stands for SingleProcess followed by its sync
 * service. read decodes the tag to choose a variant, while write and allocationSize_I7RO_PI switch
 * on the variant, so tags and payloads must stay the same in all three.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNotificationProcessSetup implements FfiConverterRustBuffer<NotificationProcessSetup> {
    public static final FfiConverterTypeNotificationProcessSetup INSTANCE = new FfiConverterTypeNotificationProcessSetup();

    private FfiConverterTypeNotificationProcessSetup() {
    }

    public NotificationProcessSetup read(ByteBuffer buf) {
        int index = buf.getInt();

        return switch (index) {
            // Tag 1 returns the shared MultipleProcesses.INSTANCE rather than building a new
            // object, since that variant carries no data.
            case 1 -> NotificationProcessSetup.MultipleProcesses.INSTANCE;
            case 2 ->
                    new NotificationProcessSetup.SingleProcess(FfiConverterTypeSyncService.INSTANCE.read(buf));
            // Any other tag throws after the tag bytes have already been read.
            default -> {
                throw new IllegalStateException("invalid enum value, something is very wrong!!");
            }
        };
    }

    public long allocationSize_I7RO_PI(NotificationProcessSetup value) {

        return switch (value) {
            // MultipleProcesses needs only the 4-byte tag; SingleProcess adds the sync service's
            // own size to those 4.
            case NotificationProcessSetup.MultipleProcesses x -> 4L;
            case NotificationProcessSetup.SingleProcess x ->
                    4L + FfiConverterTypeSyncService.INSTANCE.allocationSize_I7RO_PI(x.getSyncService());
            default -> {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        };
    }

    public void write(NotificationProcessSetup value, ByteBuffer buf) {

        switch (value) {
            // Only the tag is written here, matching the read branch that consumes nothing further
            // for tag 1.
            case NotificationProcessSetup.MultipleProcesses x -> buf.putInt(1);
            case NotificationProcessSetup.SingleProcess x -> {
                buf.putInt(2);
                FfiConverterTypeSyncService.INSTANCE.write(x.getSyncService(), buf);
            }
            default -> throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public NotificationProcessSetup liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(NotificationProcessSetup value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public NotificationProcessSetup lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(NotificationProcessSetup value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
