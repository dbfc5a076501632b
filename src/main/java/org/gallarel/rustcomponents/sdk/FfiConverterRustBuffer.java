/*
 * Converts values that cross the FFI as a RustBuffer, so lift and lower are the same steps as
 * liftFromRustBuffer and lowerIntoRustBuffer. The shared defaults in FfiConverter do the work:
 * lifting reads exactly one value and frees the buffer, and lowering fills a newly allocated
 * buffer.
 */
package org.gallarel.rustcomponents.sdk;

public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    KotlinType lift(RustBuffer.ByValue byValue);

    RustBuffer.ByValue lower(KotlinType kotlinType);

    public static final class DefaultImpls {
        public static <KotlinType> KotlinType lift(FfiConverterRustBuffer<KotlinType> $this, RustBuffer.ByValue byValue) {
            // Calling getClass on a null buffer throws NullPointerException before anything is
            // read.
            byValue.getClass();
            // The buffer is freed after lifting, so callers must not use it again.
            return $this.liftFromRustBuffer(byValue);
        }

        public static <KotlinType> RustBuffer.ByValue lower(FfiConverterRustBuffer<KotlinType> $this, KotlinType kotlinType) {
            return $this.lowerIntoRustBuffer(kotlinType);
        }

        public static <KotlinType> KotlinType liftFromRustBuffer(FfiConverterRustBuffer<KotlinType> $this, RustBuffer.ByValue byValue) {
            byValue.getClass();
            return FfiConverter.DefaultImpls.liftFromRustBuffer($this, byValue);
        }

        public static <KotlinType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<KotlinType> $this, KotlinType kotlinType) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer($this, kotlinType);
        }
    }
}
