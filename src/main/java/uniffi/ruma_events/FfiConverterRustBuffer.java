/*
 * Marks converters whose native form is a RustBuffer.ByValue. DefaultImpls holds static bodies
 * that implementers delegate to: lift forwards to the implementer's liftFromRustBuffer and lower
 * to its lowerIntoRustBuffer, and those two route on to FfiConverter.DefaultImpls.
 */
package uniffi.ruma_events;

public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    KotlinType lift(RustBuffer.ByValue buf);

    RustBuffer.ByValue lower(KotlinType value);

    public static final class DefaultImpls {
        /**
         * An implementer whose liftFromRustBuffer called this method would recurse without end.
         */
        public static <KotlinType> KotlinType lift(FfiConverterRustBuffer<KotlinType> $this, RustBuffer.ByValue buf) {
            return $this.liftFromRustBuffer(buf);
        }

        public static <KotlinType> KotlinType liftFromRustBuffer(FfiConverterRustBuffer<KotlinType> $this,
                RustBuffer.ByValue buf) {
            return FfiConverter.DefaultImpls.liftFromRustBuffer($this, buf);
        }

        public static <KotlinType> RustBuffer.ByValue lower(FfiConverterRustBuffer<KotlinType> $this, KotlinType value) {
            return $this.lowerIntoRustBuffer(value);
        }

        public static <KotlinType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<KotlinType> $this,
                KotlinType value) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer($this, value);
        }
    }
}
