/*
 * Declares the converter contract and, in DefaultImpls, the two whole-buffer helpers that each
 * converter's liftFromRustBuffer and lowerIntoRustBuffer forward to.
 */
package uniffi.matrix_sdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves values of one type across the FFI: lift and lower convert to and from the FFI type, read
 * and write serialize into a buffer, and allocationSize bounds the bytes that write needs.
 */
public interface FfiConverter<KotlinType, FfiType> {
    KotlinType lift(FfiType value);

    FfiType lower(KotlinType value);

    KotlinType read(ByteBuffer buf);

    long allocationSize_I7RO_PI(KotlinType value);

    void write(KotlinType value, ByteBuffer buf);

    KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf);

    RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value);

    public static final class DefaultImpls {
        /**
         * Allocates allocationSize_I7RO_PI bytes as an upper bound, writes big-endian, then sets
         * len to the bytes actually written: a string "abc" gets 13 bytes of capacity and len 7.
         * On any throw the buffer is freed before rethrowing, so a failed write does not leave it
         * allocated.
         */
        public static <KotlinType, FfiType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverter<KotlinType, FfiType> $this, KotlinType value) {
            RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$sdk_android_release($this.allocationSize_I7RO_PI(value));
            try {
                ByteBuffer bbuf = rbuf.data.getByteBuffer(0, rbuf.capacity);
                bbuf.order(ByteOrder.BIG_ENDIAN);
                $this.write(value, bbuf);
                rbuf.writeField("len", (long) bbuf.position());
                return rbuf;
            } catch (Throwable e) {
                RustBuffer.Companion.free$sdk_android_release(rbuf);
                throw e;
            }
        }

        /**
         * Reads one value and requires the buffer to be used up exactly; rbuf is freed whether
         * this returns or throws, so callers must not touch it afterwards.
         */
        public static <KotlinType, FfiType> KotlinType liftFromRustBuffer(FfiConverter<KotlinType, FfiType> $this, RustBuffer.ByValue rbuf) {
            ByteBuffer byteBuf = rbuf.asByteBuffer();
            try {
                KotlinType item = $this.read(byteBuf);
                if (byteBuf.hasRemaining()) {
                    throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
                }
                return item;
            } finally {
                RustBuffer.Companion.free$sdk_android_release(rbuf);
            }
        }
    }
}
