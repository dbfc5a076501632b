/*
 * Wraps FfiConverterTypeAccountManagementAction to carry an optional AccountManagementAction
 * through native buffers. The encoding is a tag byte, 0 for null or 1 for a value, followed by the
 * inner converter's bytes. Read and write traverse it in that order and allocationSize_I7RO_PI
 * counts it, while lift and lower forward to FfiConverterRustBuffer.DefaultImpls with this
 * converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeAccountManagementAction implements FfiConverterRustBuffer<AccountManagementAction> {
    public static final FfiConverterOptionalTypeAccountManagementAction INSTANCE = new FfiConverterOptionalTypeAccountManagementAction();

    private FfiConverterOptionalTypeAccountManagementAction() {
    }

    @Override
    public long allocationSize_I7RO_PI(AccountManagementAction value) {
        if (value == null) {
            return 1L;
        }
        return 1L + (FfiConverterTypeAccountManagementAction.INSTANCE.allocationSize_I7RO_PI(value));
    }

    @Override
    public AccountManagementAction liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public AccountManagementAction read(ByteBuffer buf) {
        buf.getClass();
        // Reading the tag advances the buffer one byte, so the inner read starts exactly where
        // write placed the value.
        if (buf.get() == (byte) (0)) {
            return null;
        }
        return (FfiConverterTypeAccountManagementAction.INSTANCE.read(buf));
    }

    @Override
    public void write(AccountManagementAction value, ByteBuffer buf) {
        // Fails with NullPointerException on a null buffer even when value is null.
        buf.getClass();
        if (value == null) {
            buf.put((byte) (0));
            return;
        }
        buf.put((byte) (1));
        FfiConverterTypeAccountManagementAction.INSTANCE.write(value, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AccountManagementAction value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public AccountManagementAction lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AccountManagementAction value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
