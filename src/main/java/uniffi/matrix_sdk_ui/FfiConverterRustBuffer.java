/*
 * Narrows the converter to types whose FFI form is a RustBuffer, so lift and lower need no code of
 * their own. The helpers chain: lift calls the implementor's liftFromRustBuffer. The implementors
 * in this document pass that on to FfiConverter's helper, which calls read and frees the buffer.
 */
package uniffi.matrix_sdk_ui;

/**
 * Converter for values carried serialized inside a RustBuffer. lift and lower route through the
 * buffer-level helpers in FfiConverter.
 */
public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    KotlinType lift(RustBuffer.ByValue value);

    RustBuffer.ByValue lower(KotlinType value);

    public static final class DefaultImpls {
        /**
         * Dispatches through $this, so an implementor that overrides liftFromRustBuffer changes
         * lift as well.
         */
        public static <KotlinType> KotlinType lift(FfiConverterRustBuffer<KotlinType> $this, RustBuffer.ByValue value) {
            return $this.liftFromRustBuffer(value);
        }

        public static <KotlinType> RustBuffer.ByValue lower(FfiConverterRustBuffer<KotlinType> $this, KotlinType value) {
            return $this.lowerIntoRustBuffer(value);
        }

        public static <KotlinType> KotlinType liftFromRustBuffer(FfiConverterRustBuffer<KotlinType> $this, RustBuffer.ByValue value) {
            return FfiConverter.DefaultImpls.liftFromRustBuffer($this, value);
        }

        /**
         * Lowering likewise ends in FfiConverter's helper, which sizes, writes and sets len.
         */
        public static <KotlinType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<KotlinType> $this, KotlinType value) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer($this, value);
        }
    }
}
