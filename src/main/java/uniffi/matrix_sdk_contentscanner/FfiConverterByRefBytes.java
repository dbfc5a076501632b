/*
 * Passes a direct ByteBuffer to native code as a ForeignBytes pointer and length over the buffer's
 * own memory. Only lower works; lift, read, write and allocationSize throw, so this converter can
 * only be used for a top-level argument, never for a value nested in a serialized buffer.
 */
package uniffi.matrix_sdk_contentscanner;

import com.sun.jna.Native;

import java.nio.ByteBuffer;

/**
 * Zero-copy by-ref marshalling for foreign-backed `&[u8]` arguments.
 *
 * This converter lowers a [java.nio.ByteBuffer] directly to a [ForeignBytes] view
 * that points at the caller's existing memory. No copy is made.
 *
 * The input MUST be a [java.nio.ByteBuffer] backed by direct memory (e.g. allocated via
 * [ByteBuffer.allocateDirect]). Heap-backed buffers are rejected.
 */
public final class FfiConverterByRefBytes implements FfiConverter<ByteBuffer, ForeignBytes.ByValue> {
    private FfiConverterByRefBytes() {}

    @Override
    public ForeignBytes.ByValue lower(ByteBuffer value) {
        if (value.isDirect()) {
            // Only the bytes between position and limit are exposed: with position 4 and limit 10
            // the view has length 6.
            int remaining = value.remaining();
            ForeignBytes.ByValue byRef = new ForeignBytes.ByValue();
            byRef.len = remaining;
            // An empty range gets a null data pointer rather than a pointer into the buffer, so
            // native code sees length 0 with no address.
            byRef.data = (remaining == 0)
                ? null
                : Native.getDirectBufferPointer(value).share(value.position());
            return byRef;
        }
        throw new IllegalArgumentException("UniFFI zero-copy &[u8] requires a direct ByteBuffer. Use ByteBuffer.allocateDirect().");
    }

    @Override
    public ByteBuffer lift(ForeignBytes.ByValue value) {
        throw new IllegalStateException("ByRef bytes cannot be lifted: zero-copy &[u8] only flows foreign->Rust");
    }

    @Override
    public ByteBuffer liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public ByteBuffer read(ByteBuffer buf) {
        throw new IllegalStateException("ByRef bytes cannot be read from a buffer: zero-copy &[u8] is only supported in argument position, not nested in records/options/etc.");
    }

    @Override
    public long allocationSize_I7RO_PI(ByteBuffer value) {
        throw new IllegalStateException("ByRef bytes have no RustBuffer allocation size: zero-copy &[u8] is only supported in argument position, not nested in records/options/etc.");
    }

    @Override
    public void write(ByteBuffer value, ByteBuffer buf) {
        throw new IllegalStateException("ByRef bytes cannot be written to a buffer: zero-copy &[u8] is only supported in argument position, not nested in records/options/etc.");
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ByteBuffer value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
    
    public static final FfiConverterByRefBytes INSTANCE = new FfiConverterByRefBytes();
}
