/*
 * Serialises UserStatus as two strings, emoji then text, each handled by FfiConverterString. Both
 * fields share one type, so a swapped order would not be detected on read and would only exchange
 * the values. For that reason read, write and allocationSize_I7RO_PI must all list emoji first.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeUserStatus implements FfiConverterRustBuffer<UserStatus> {
    public static final FfiConverterTypeUserStatus INSTANCE = new FfiConverterTypeUserStatus();

    private FfiConverterTypeUserStatus() {
    }

    @NotNull
    @Override
    public UserStatus read(@NotNull ByteBuffer buf) {
        // The first string read becomes the emoji, and the second becomes the text.
        return new UserStatus(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(@NotNull UserStatus value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getEmoji(), buf);
        FfiConverterString.INSTANCE.write(value.getText(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull UserStatus value) {
        // The size is the two string sizes added together, with no header.
        return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmoji()))
                + (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getText()));
    }

    @NotNull
    @Override
    public UserStatus lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @NotNull
    @Override
    public UserStatus liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lower(@NotNull UserStatus value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @NotNull
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull UserStatus value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
