/*
 * Converts AuthData values to and from bytes. Each value is an int tag, 1 for Password followed by
 * its password details, or 2 for OAuth followed by a session string. The three encoding methods
 * check Password before OAuth and must use the same tags, and lift and lower delegate to
 * FfiConverterRustBuffer.DefaultImpls with this instance.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeAuthData implements FfiConverterRustBuffer<AuthData> {
    public static final FfiConverterTypeAuthData INSTANCE = new FfiConverterTypeAuthData();

    private FfiConverterTypeAuthData() {
    }

    @Override
    public AuthData read(ByteBuffer buf) {
        // Tag 1 reads nested password details through their own converter, and tag 2 reads one
        // string. For example, tag 2 followed by a session string yields OAuth with that session.
        int disc = buf.getInt();
        if (disc != 1) {
            if (disc == 2) {
                return new AuthData.OAuth(FfiConverterString.INSTANCE.read(buf));
            }
            // Any other tag goes to CoroutineIntrinsics.error, and null is returned after that
            // call.
            CoroutineIntrinsics.error("invalid enum value, something is very wrong!!");
            return null;
        }
        return new AuthData.Password(FfiConverterTypeAuthDataPasswordDetails.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(AuthData value) {
        if (value instanceof AuthData.Password) {
            // The Password size is the 4-byte tag plus the full size of its nested details record.
            return 4 + FfiConverterTypeAuthDataPasswordDetails.INSTANCE.allocationSize_I7RO_PI(((AuthData.Password) value).getPasswordDetails());
        }
        if (value instanceof AuthData.OAuth) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((AuthData.OAuth) value).getSession());
        }
        CoroutineIntrinsics.unreachable();
        return 0;
    }

    @Override
    public void write(AuthData value, ByteBuffer buf) {
        if (value instanceof AuthData.Password) {
            buf.putInt(1);
            FfiConverterTypeAuthDataPasswordDetails.INSTANCE.write(((AuthData.Password) value).getPasswordDetails(), buf);
            return;
        }
        if (!(value instanceof AuthData.OAuth)) {
            CoroutineIntrinsics.unreachable();
            return;
        }
        buf.putInt(2);
        FfiConverterString.INSTANCE.write(((AuthData.OAuth) value).getSession(), buf);
    }

    @Override
    public AuthData liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AuthData value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public AuthData lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AuthData value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
