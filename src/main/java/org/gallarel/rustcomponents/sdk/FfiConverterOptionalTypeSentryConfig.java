/*
 * Handles an optional SentryConfig on the Rust buffer path: one presence byte, then the
 * FfiConverterTypeSentryConfig encoding only when the value is non-null. allocationSize_I7RO_PI
 * counts the tag plus the inner size, which matches what write emits, and read undoes write in the
 * same order.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSentryConfig implements FfiConverterRustBuffer<SentryConfig> {
    public static final FfiConverterOptionalTypeSentryConfig INSTANCE = new FfiConverterOptionalTypeSentryConfig();

    private FfiConverterOptionalTypeSentryConfig() {}

    public long allocationSize_I7RO_PI(SentryConfig value) {
        // A null config is sized as the single 0 tag byte.
        if (value == null) {
            return 1L;
        }
        return 1 + FfiConverterTypeSentryConfig.INSTANCE.allocationSize_I7RO_PI(value);
    }

    public SentryConfig liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    public SentryConfig read(ByteBuffer buf) {
        // Tag 0 means absent; any other value is taken as present, and the inner converter reads
        // from the byte after the tag.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeSentryConfig.INSTANCE.read(buf);
    }

    public void write(SentryConfig value, ByteBuffer buf) {
        SentryConfig _pointer = value;
        if (_pointer == null) {
            buf.put((byte) 0);
            return;
        }
        // Writing 1 before the payload lets read tell a present config apart from null.
        buf.put((byte) 1);
        FfiConverterTypeSentryConfig.INSTANCE.write(_pointer, buf);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(SentryConfig value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    public SentryConfig lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    public RustBuffer.ByValue lower(SentryConfig value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
