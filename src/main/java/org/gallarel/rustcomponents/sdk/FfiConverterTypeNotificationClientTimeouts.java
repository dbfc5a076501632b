/*
 * Serializes NotificationClientTimeouts as five Duration values laid end to end, each handled by
 * FfiConverterDuration. read, write and allocationSize_I7RO_PI must walk the fields in the same
 * order: sync poll, sync network, decryption deadline, encryption sync poll, then encryption sync
 * network timeout. The RustBuffer-level methods hand this converter to the shared
 * FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNotificationClientTimeouts implements FfiConverterRustBuffer<NotificationClientTimeouts> {
    public static final FfiConverterTypeNotificationClientTimeouts INSTANCE = new FfiConverterTypeNotificationClientTimeouts();

    private FfiConverterTypeNotificationClientTimeouts() {
    }

    /**
     * Java evaluates constructor arguments left to right, so the five reads consume the buffer in
     * constructor-parameter order. Reordering them would silently swap timeouts, because every
     * slot has the same type.
     */
    public NotificationClientTimeouts read(ByteBuffer buf) {
        return new NotificationClientTimeouts(FfiConverterDuration.INSTANCE.read(buf), FfiConverterDuration.INSTANCE.read(buf), FfiConverterDuration.INSTANCE.read(buf), FfiConverterDuration.INSTANCE.read(buf), FfiConverterDuration.INSTANCE.read(buf));
    }

    /**
     * Sum of the five Duration sizes, so a buffer of this length holds exactly what write puts
     * into it.
     */
    public long allocationSize_I7RO_PI(NotificationClientTimeouts value) {
        return FfiConverterDuration.INSTANCE.allocationSize_I7RO_PI(((NotificationClientTimeouts)value).getSyncPollTimeout()) + FfiConverterDuration.INSTANCE.allocationSize_I7RO_PI(((NotificationClientTimeouts)value).getSyncNetworkTimeout()) + FfiConverterDuration.INSTANCE.allocationSize_I7RO_PI(((NotificationClientTimeouts)value).getDecryptionDeadline()) + FfiConverterDuration.INSTANCE.allocationSize_I7RO_PI(((NotificationClientTimeouts)value).getEncryptionSyncPollTimeout()) + FfiConverterDuration.INSTANCE.allocationSize_I7RO_PI(((NotificationClientTimeouts)value).getEncryptionSyncNetworkTimeout());
    }

    /**
     * The order here has to match read. A mismatch would not fail; it would just assign durations
     * to the wrong fields.
     */
    public void write(NotificationClientTimeouts value, ByteBuffer buf) {
        FfiConverterDuration.INSTANCE.write(((NotificationClientTimeouts)value).getSyncPollTimeout(), buf);
        FfiConverterDuration.INSTANCE.write(((NotificationClientTimeouts)value).getSyncNetworkTimeout(), buf);
        FfiConverterDuration.INSTANCE.write(((NotificationClientTimeouts)value).getDecryptionDeadline(), buf);
        FfiConverterDuration.INSTANCE.write(((NotificationClientTimeouts)value).getEncryptionSyncPollTimeout(), buf);
        FfiConverterDuration.INSTANCE.write(((NotificationClientTimeouts)value).getEncryptionSyncNetworkTimeout(), buf);
    }

    public NotificationClientTimeouts liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(NotificationClientTimeouts value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public NotificationClientTimeouts lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(NotificationClientTimeouts value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
