/*
 * Converts BackupState enum constants to a 4-byte int tag equal to ordinal + 1, and back again.
 * lift and lower go through FfiConverterRustBuffer.DefaultImpls with this instance.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBackupState implements FfiConverterRustBuffer<BackupState> {
    public static final FfiConverterTypeBackupState INSTANCE = new FfiConverterTypeBackupState();

    private FfiConverterTypeBackupState() {
    }

    @Override
    public BackupState read(ByteBuffer buf) {
        try {
            // The wire tag is ordinal + 1. A tag of 0, a negative tag or one past the last
            // constant throws.
            return BackupState.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // The index error is kept as the cause of the RuntimeException.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(BackupState value) {
        // The tag is the only data, so every constant needs exactly 4 bytes.
        return 4L;
    }

    @Override
    public void write(BackupState value, ByteBuffer buf) {
        // The second constant, ordinal 1, is written as 2 and read back at values()[1], so the
        // order of the constants is part of the format.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public BackupState liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(BackupState value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public BackupState lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(BackupState value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
