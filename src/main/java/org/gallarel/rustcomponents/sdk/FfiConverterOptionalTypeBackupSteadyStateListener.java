/*
 * Carries an optional BackupSteadyStateListener through native buffers: a tag byte of 0 means
 * null, and 1 means the FfiConverterTypeBackupSteadyStateListener encoding follows.
 * allocationSize_I7RO_PI, read and write share that layout, and lift and lower forward this
 * converter to FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeBackupSteadyStateListener implements FfiConverterRustBuffer<BackupSteadyStateListener> {
    public static final FfiConverterOptionalTypeBackupSteadyStateListener INSTANCE = new FfiConverterOptionalTypeBackupSteadyStateListener();

    private FfiConverterOptionalTypeBackupSteadyStateListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(BackupSteadyStateListener value) {
        if (value == null) {
            // A null listener takes only the 1-byte tag; otherwise the inner converter's size is
            // added to it.
            return 1L;
        }
        return 1L + (FfiConverterTypeBackupSteadyStateListener.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public BackupSteadyStateListener liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public BackupSteadyStateListener read(ByteBuffer buf) {
        buf.getClass();
        if (buf.get() == (byte) (0)) {
            return null;
        }
        // The cast narrows the inner read's result to BackupSteadyStateListener; an object of
        // another type would raise ClassCastException here.
        return (BackupSteadyStateListener) FfiConverterTypeBackupSteadyStateListener.INSTANCE.read(buf);
    }

    @Override
    public void write(BackupSteadyStateListener value, ByteBuffer buf) {
        buf.getClass();
        if (value == null) {
            // Null writes the 0 tag and returns before the inner converter is touched.
            buf.put((byte) (0));
            return;
        }
        buf.put((byte) (1));
        FfiConverterTypeBackupSteadyStateListener.INSTANCE.write(value, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(BackupSteadyStateListener value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public BackupSteadyStateListener lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(BackupSteadyStateListener value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
