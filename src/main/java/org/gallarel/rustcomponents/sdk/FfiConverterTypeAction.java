/*
 * Serializes Action values as a 4-byte tag: 1 for Notify, which has no payload, and 2 for
 * SetTweak, which is followed by its Tweak as encoded by FfiConverterTypeTweak. read, write and
 * allocationSize_I7RO_PI share this numbering, and lift and lower reuse the FfiConverterRustBuffer
 * defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeAction implements FfiConverterRustBuffer<Action> {
    public static final FfiConverterTypeAction INSTANCE = new FfiConverterTypeAction();

    private FfiConverterTypeAction() {
    }

    @Override
    public Action liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public Action read(ByteBuffer byteBuffer) {
        int i = byteBuffer.getInt();
        if (i == 1) {
            // Notify is a shared singleton, so reading it consumes only the tag.
            return Action.Notify.INSTANCE;
        } else if (i == 2) {
            return new Action.SetTweak(FfiConverterTypeTweak.INSTANCE.read(byteBuffer));
        } else {
            // Other tags go to CoroutineIntrinsics.error. The null is returned only if that call
            // returns.
            CoroutineIntrinsics.error("invalid enum value, something is very wrong!!");
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(Action action) {
        if (action instanceof Action.Notify) {
            return 4;
        } else if (action instanceof Action.SetTweak) {
            // The size is 4 for the tag plus whatever FfiConverterTypeTweak reports for the value.
            return 4 + FfiConverterTypeTweak.INSTANCE.allocationSize_I7RO_PI(((Action.SetTweak) action).getValue());
        } else {
            // The 0 below is returned only if noWhenBranchMatched returns.
            CoroutineIntrinsics.noWhenBranchMatched();
            return 0;
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Action action) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, action);
    }

    @Override
    public void write(Action action, ByteBuffer byteBuffer) {
        if (action instanceof Action.Notify) {
            byteBuffer.putInt(1);
        } else if (action instanceof Action.SetTweak) {
            // The Tweak follows its tag directly, in the layout read expects after tag 2.
            byteBuffer.putInt(2);
            FfiConverterTypeTweak.INSTANCE.write(((Action.SetTweak) action).getValue(), byteBuffer);
        } else {
            CoroutineIntrinsics.noWhenBranchMatched();
        }
    }

    @Override
    public Action lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Action action) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, action);
    }
}
