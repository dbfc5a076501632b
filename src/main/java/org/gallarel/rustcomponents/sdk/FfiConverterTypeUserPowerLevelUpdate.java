/*
 * Serialises UserPowerLevelUpdate as a user id string followed by a power level long, with no
 * header in front. read, write and allocationSize_I7RO_PI keep that same order, so moving a field
 * in one of them means moving it in all three. The RustBuffer-level methods delegate to the shared
 * FfiConverterRustBuffer helpers with this singleton.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeUserPowerLevelUpdate implements FfiConverterRustBuffer<UserPowerLevelUpdate> {
    public static final FfiConverterTypeUserPowerLevelUpdate INSTANCE = new FfiConverterTypeUserPowerLevelUpdate();

    private FfiConverterTypeUserPowerLevelUpdate() {
    }

    @NotNull
    @Override
    public UserPowerLevelUpdate read(@NotNull ByteBuffer buf) {
        // The argument order is the read order: the string is consumed first, then the long.
        return new UserPowerLevelUpdate(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterLong.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(@NotNull UserPowerLevelUpdate value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getUserId(), buf);
        // The power level must follow the user id, because read takes the string before the long.
        FfiConverterLong.INSTANCE.write(value.getPowerLevel(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull UserPowerLevelUpdate value) {
        // The total size is the string's reported size plus the long's. The long is sized through
        // FfiConverterLong's allocationSize_I7RO_PI_2.
        return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUserId()))
                + (FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getPowerLevel()));
    }

    @NotNull
    @Override
    public UserPowerLevelUpdate lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @NotNull
    @Override
    public UserPowerLevelUpdate liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lower(@NotNull UserPowerLevelUpdate value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull UserPowerLevelUpdate value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
