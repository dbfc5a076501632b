/*
 * Base for converters whose values cross to native code serialized inside a RustBuffer. The
 * DefaultImpls helpers route lift to liftFromRustBuffer and lower to lowerIntoRustBuffer, so an
 * implementer supplies read, write and allocationSize and forwards the rest to these helpers.
 */
package uniffi.matrix_sdk_contentscanner;

public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    @Override
    KotlinType lift(RustBuffer.ByValue value);

    @Override
    RustBuffer.ByValue lower(KotlinType value);

    final class DefaultImpls {
        /**
         * Lifting is the same as reading the whole value out of the buffer, so there is no
         * separate direct form for these types.
         */
        public static <KotlinType> KotlinType lift(FfiConverterRustBuffer<KotlinType> converter, RustBuffer.ByValue value) {
            return converter.liftFromRustBuffer(value);
        }

        public static <KotlinType> KotlinType liftFromRustBuffer(FfiConverterRustBuffer<KotlinType> converter,
                RustBuffer.ByValue value) {
            return FfiConverter.DefaultImpls.liftFromRustBuffer(converter, value);
        }

        /**
         * Lowering likewise serializes the value into a fresh RustBuffer rather than passing it
         * directly.
         */
        public static <KotlinType> RustBuffer.ByValue lower(FfiConverterRustBuffer<KotlinType> converter, KotlinType value) {
            return converter.lowerIntoRustBuffer(value);
        }

        public static <KotlinType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<KotlinType> converter,
                KotlinType value) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer(converter, value);
        }
    }
}
