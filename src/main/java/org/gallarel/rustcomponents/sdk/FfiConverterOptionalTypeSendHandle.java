/*
 * Converts a possibly null SendHandle to and from Rust buffer bytes: a tag byte of 0 for null, or
 * 1 followed by the FfiConverterTypeSendHandle encoding. Sizing, writing and reading follow that
 * same layout, and the buffer-level methods delegate to FfiConverterRustBuffer.DefaultImpls with
 * this converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSendHandle implements FfiConverterRustBuffer<SendHandle> {
    /**
     * Shared singleton; the private constructor leaves this field as the way to get a converter.
     */
    public static final FfiConverterOptionalTypeSendHandle INSTANCE = new FfiConverterOptionalTypeSendHandle();

    private FfiConverterOptionalTypeSendHandle() {}

    public long allocationSize_I7RO_PI(SendHandle value) {
        if (value == null) {
            return 1L;
        }
        return 1 + FfiConverterTypeSendHandle.INSTANCE.allocationSize_I7RO_PI(value);
    }

    public SendHandle liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    public SendHandle read(ByteBuffer buf) {
        // On an exhausted buffer get() throws BufferUnderflowException instead of returning null.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeSendHandle.INSTANCE.read(buf);
    }

    public void write(SendHandle value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeSendHandle.INSTANCE.write(value, buf);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(SendHandle value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public SendHandle lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(SendHandle value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
