/*
 * Gives AudioInfo an optional form for native buffers by putting a presence byte ahead of the
 * FfiConverterTypeAudioInfo encoding, with 0 for null and 1 for a value. The size, read and write
 * methods follow the same order, and lift and lower pass this converter to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeAudioInfo implements FfiConverterRustBuffer<AudioInfo> {
    public static final FfiConverterOptionalTypeAudioInfo INSTANCE = new FfiConverterOptionalTypeAudioInfo();

    private FfiConverterOptionalTypeAudioInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(AudioInfo value) {
        if (value == null) {
            return 1L;
        }
        return 1L + (FfiConverterTypeAudioInfo.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public AudioInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public AudioInfo read(ByteBuffer buf) {
        buf.getClass();
        // The tag is consumed before the check, so a null result leaves the buffer just past that
        // single byte.
        if (buf.get() == (byte) (0)) {
            return null;
        }
        return (FfiConverterTypeAudioInfo.INSTANCE.read(buf));
    }

    @Override
    public void write(AudioInfo value, ByteBuffer buf) {
        buf.getClass();
        if (value == null) {
            buf.put((byte) (0));
            return;
        }
        // Writing 1 before the inner bytes is what lets read tell a value from null.
        buf.put((byte) (1));
        FfiConverterTypeAudioInfo.INSTANCE.write(value, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AudioInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public AudioInfo lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AudioInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
