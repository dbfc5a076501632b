/*
 * Maps a nullable ClientDelegate to native buffer bytes with a leading presence byte, 0 for null
 * and 1 for a value handled by FfiConverterTypeClientDelegate. The size, read and write methods
 * agree on that layout, and the RustBuffer-based lift and lower methods pass this converter to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeClientDelegate implements FfiConverterRustBuffer<ClientDelegate> {
    public static final FfiConverterOptionalTypeClientDelegate INSTANCE = new FfiConverterOptionalTypeClientDelegate();

    private FfiConverterOptionalTypeClientDelegate() {
    }

    @Override
    public long allocationSize_I7RO_PI(ClientDelegate value) {
        if (value == null) {
            return 1L;
        }
        return 1L + (FfiConverterTypeClientDelegate.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public ClientDelegate liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public ClientDelegate read(ByteBuffer buf) {
        // getClass makes a null buffer throw NullPointerException up front.
        buf.getClass();
        if (buf.get() == (byte) (0)) {
            return null;
        }
        // The result of the inner read is cast to ClientDelegate, which throws ClassCastException
        // if it is some other type.
        return (ClientDelegate) FfiConverterTypeClientDelegate.INSTANCE.read(buf);
    }

    @Override
    public void write(ClientDelegate value, ByteBuffer buf) {
        buf.getClass();
        if (value == null) {
            buf.put((byte) (0));
            return;
        }
        // Tag 1 goes first so that read sees it before the inner bytes.
        buf.put((byte) (1));
        FfiConverterTypeClientDelegate.INSTANCE.write(value, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientDelegate value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public ClientDelegate lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(ClientDelegate value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
