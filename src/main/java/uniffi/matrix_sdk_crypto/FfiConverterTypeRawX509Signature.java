/*
 * Serializes a RawX509Signature as three fields in a fixed order: the signature bytes, the
 * certificate chain string and the signature scheme, each through its own converter. read, write
 * and allocationSize must all list the fields in that same order. lift and lower reuse the
 * FfiConverterRustBuffer defaults with this singleton.
 */
package uniffi.matrix_sdk_crypto;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRawX509Signature implements FfiConverterRustBuffer<RawX509Signature> {
    public static final FfiConverterTypeRawX509Signature INSTANCE = new FfiConverterTypeRawX509Signature();

    private FfiConverterTypeRawX509Signature() {
    }

    @Override
    public long allocationSize_I7RO_PI(RawX509Signature value) {
        // The total is the sum of each field converter's size, so the scheme adds its fixed 4
        // bytes to whatever the byte array and the string need.
        return FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getSignatureBytes()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCertificateChain()) + FfiConverterTypeX509SignatureScheme.INSTANCE.allocationSize_I7RO_PI(value.getSignatureScheme());
    }

    @Override
    public RawX509Signature liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RawX509Signature read(ByteBuffer buf) {
        // Java evaluates arguments left to right, so the three reads take from the buffer in the
        // same order write filled it.
        return new RawX509Signature(FfiConverterByteArray.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypeX509SignatureScheme.INSTANCE.read(buf));
    }

    @Override
    public void write(RawX509Signature value, ByteBuffer buf) {
        FfiConverterByteArray.INSTANCE.write(value.getSignatureBytes(), buf);
        FfiConverterString.INSTANCE.write(value.getCertificateChain(), buf);
        FfiConverterTypeX509SignatureScheme.INSTANCE.write(value.getSignatureScheme(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RawX509Signature value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RawX509Signature lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(RawX509Signature value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
