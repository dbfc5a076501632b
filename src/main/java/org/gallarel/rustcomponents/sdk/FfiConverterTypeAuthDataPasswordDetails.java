/*
 * Converts AuthDataPasswordDetails records to and from bytes as three strings in a fixed order:
 * identifier, password and session.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAuthDataPasswordDetails implements FfiConverterRustBuffer<AuthDataPasswordDetails> {
    public static final FfiConverterTypeAuthDataPasswordDetails INSTANCE = new FfiConverterTypeAuthDataPasswordDetails();

    private FfiConverterTypeAuthDataPasswordDetails() {
    }

    @Override
    public AuthDataPasswordDetails read(ByteBuffer buf) {
        // The three string reads run left to right as constructor arguments, so their order
        // decides which string becomes identifier, password and session. Swapping arguments here
        // without changing write would mix the strings up.
        return new AuthDataPasswordDetails(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(AuthDataPasswordDetails value) {
        // The size is the sum of the three string sizes with no tag, since the record has only one
        // shape. AuthData adds its own 4-byte tag on top when these details sit inside a Password.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getIdentifier()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPassword()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSession());
    }

    @Override
    public void write(AuthDataPasswordDetails value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getIdentifier(), buf);
        FfiConverterString.INSTANCE.write(value.getPassword(), buf);
        FfiConverterString.INSTANCE.write(value.getSession(), buf);
    }

    @Override
    public AuthDataPasswordDetails liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AuthDataPasswordDetails value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public AuthDataPasswordDetails lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AuthDataPasswordDetails value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
