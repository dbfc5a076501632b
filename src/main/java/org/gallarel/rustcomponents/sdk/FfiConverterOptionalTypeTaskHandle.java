/*
 * Lets a TaskHandle be null when crossing into Rust buffer bytes by prefixing a presence tag: 0
 * for null, or 1 followed by the FfiConverterTypeTaskHandle encoding. allocationSize_I7RO_PI
 * accounts for the tag, read and write handle it symmetrically, and the remaining methods forward
 * to FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeTaskHandle implements FfiConverterRustBuffer<TaskHandle> {
    public static final FfiConverterOptionalTypeTaskHandle INSTANCE = new FfiConverterOptionalTypeTaskHandle();

    private FfiConverterOptionalTypeTaskHandle() {}

    @Override
    public long allocationSize_I7RO_PI(TaskHandle value) {
        // The tag alone covers null; an inner size of 8 gives 9.
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeTaskHandle.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public TaskHandle liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public TaskHandle read(ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        // Any nonzero tag is read as present, and the inner read starts just after the tag.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeTaskHandle.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(TaskHandle value, ByteBuffer buf) {
        ByteBuffer byteBuffer = buf;
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // If the buffer lacks room for the tag or the payload, put throws BufferOverflowException.
        byteBuffer.put((byte) 1);
        FfiConverterTypeTaskHandle.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TaskHandle value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public TaskHandle lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(TaskHandle value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
