/*
 * Serializes NotificationPowerLevels, which carries a single value returned by getRoom, by passing
 * that value straight to FfiConverterInt. With only one field there is no ordering to keep in
 * step. The buffer holds just that int's encoding, and the RustBuffer methods use the shared
 * FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNotificationPowerLevels implements FfiConverterRustBuffer<NotificationPowerLevels> {
    public static final FfiConverterTypeNotificationPowerLevels INSTANCE = new FfiConverterTypeNotificationPowerLevels();

    private FfiConverterTypeNotificationPowerLevels() {
    }

    public NotificationPowerLevels read(ByteBuffer buf) {
        return new NotificationPowerLevels(FfiConverterInt.INSTANCE.read(buf));
    }

    public long allocationSize_I7RO_PI(NotificationPowerLevels value) {
        // Uses FfiConverterInt's allocationSize_I7RO_PI_2 for the room value, so the size equals
        // whatever that converter reserves for one int.
        return FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(((NotificationPowerLevels)value).getRoom());
    }

    public void write(NotificationPowerLevels value, ByteBuffer buf) {
        FfiConverterInt.INSTANCE.write(((NotificationPowerLevels)value).getRoom(), buf);
    }

    public NotificationPowerLevels liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(NotificationPowerLevels value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public NotificationPowerLevels lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(NotificationPowerLevels value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
