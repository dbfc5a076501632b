/*
 * Converts AllowRule values to and from bytes. Each value is a 4-byte int tag, 1 for
 * RoomMembership or 2 for Custom, followed by that variant's single string as FfiConverterString
 * encodes it. read, write and allocationSize_I7RO_PI must agree on tags and field order, and the
 * lift and lower methods delegate to FfiConverterRustBuffer.DefaultImpls with this instance.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeAllowRule implements FfiConverterRustBuffer<AllowRule> {
    /**
     * The sole instance, since the constructor is private.
     */
    public static final FfiConverterTypeAllowRule INSTANCE = new FfiConverterTypeAllowRule();

    private FfiConverterTypeAllowRule() {
    }

    @Override
    public AllowRule read(ByteBuffer buf) {
        // The tag is read first, so buf must sit at the start of an AllowRule. For example, tag 2
        // followed by a string yields Custom holding that string.
        int disc = buf.getInt();
        if (disc != 1) {
            if (disc == 2) {
                return new AllowRule.Custom(FfiConverterString.INSTANCE.read(buf));
            }
            // Any tag other than 1 or 2 goes to CoroutineIntrinsics.error, and null is returned
            // after that call.
            CoroutineIntrinsics.error("invalid enum value, something is very wrong!!");
            return null;
        }
        return new AllowRule.RoomMembership(FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(AllowRule value) {
        if (value instanceof AllowRule.RoomMembership) {
            // The size is the 4-byte tag plus the string's size, which matches what write emits
            // for this variant.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((AllowRule.RoomMembership) value).getRoomId());
        }
        if (value instanceof AllowRule.Custom) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((AllowRule.Custom) value).getJson());
        }
        CoroutineIntrinsics.unreachable();
        return 0;
    }

    @Override
    public void write(AllowRule value, ByteBuffer buf) {
        if (value instanceof AllowRule.RoomMembership) {
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((AllowRule.RoomMembership) value).getRoomId(), buf);
            return;
        }
        if (!(value instanceof AllowRule.Custom)) {
            CoroutineIntrinsics.unreachable();
            return;
        }
        buf.putInt(2);
        FfiConverterString.INSTANCE.write(((AllowRule.Custom) value).getJson(), buf);
    }

    @Override
    public AllowRule liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AllowRule value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public AllowRule lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(AllowRule value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

}
