/*
 * Passes SecretsBundle objects as 64-bit handles, not by their contents. lower and write give out
 * a handle from uniffiCloneHandle, while lift and read wrap a handle in a new SecretsBundle.
 */
package uniffi.matrix_sdk_crypto;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSecretsBundle implements FfiConverter<SecretsBundle, Long> {
    public static final FfiConverterTypeSecretsBundle INSTANCE = new FfiConverterTypeSecretsBundle();

    private FfiConverterTypeSecretsBundle() {
    }

    /**
     * Wraps the raw handle in a new SecretsBundle, together with UniffiWithHandle.INSTANCE.
     */
    public SecretsBundle lift(long value) {
        return new SecretsBundle(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public SecretsBundle lift(Long value) {
        return lift(value.longValue());
    }

    @Override
    public SecretsBundle read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public Long lower(SecretsBundle value) {
        return value.uniffiCloneHandle();
    }

    public void write(SecretsBundle value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    public long allocationSize_I7RO_PI(SecretsBundle value) {
        // One long handle, which takes 8 bytes.
        return 8L;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(SecretsBundle value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public SecretsBundle liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
