/*
 * Serialises UserTagName as just its name string, so its byte form is exactly what
 * FfiConverterString produces for that name. read wraps the decoded string in a new UserTagName
 * and write unwraps it through getName. The RustBuffer-level methods use the shared
 * FfiConverterRustBuffer helpers.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeUserTagName implements FfiConverterRustBuffer<UserTagName> {
    public static final FfiConverterTypeUserTagName INSTANCE = new FfiConverterTypeUserTagName();

    private FfiConverterTypeUserTagName() {
    }

    @NotNull
    @Override
    public UserTagName read(@NotNull ByteBuffer buf) {
        return new UserTagName(
                FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(@NotNull UserTagName value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getName(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull UserTagName value) {
        // There is no extra header, so the size equals the name string's own size.
        return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()));
    }

    @NotNull
    @Override
    public UserTagName lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @NotNull
    @Override
    public UserTagName liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lower(@NotNull UserTagName value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull UserTagName value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
