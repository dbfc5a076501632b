/*
 * Converts an EventEncryptionInfo record to and from bytes as six fields in a fixed order with no
 * tag. The fields are the sender id string, three optional strings (sender device id, sender
 * Curve25519 key and session id), and then two ShieldState values. allocationSize_I7RO_PI sums the
 * six field sizes, write emits the fields, and read rebuilds the record from them, so all three
 * must keep the same field order.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEventEncryptionInfo implements FfiConverterRustBuffer<EventEncryptionInfo> {
    public static final FfiConverterTypeEventEncryptionInfo INSTANCE = new FfiConverterTypeEventEncryptionInfo();

    private FfiConverterTypeEventEncryptionInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(EventEncryptionInfo value) {
        // The leading 0 adds no tag bytes, unlike the 4-byte tag of a variant type such as
        // ErrorKind. The total is just the sum of the six field sizes, taken in write order.
        return 0 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSenderId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSenderDeviceId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSenderCurve25519Key()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSessionId()) + FfiConverterTypeShieldState.INSTANCE.allocationSize_I7RO_PI(value.getShieldState()) + FfiConverterTypeShieldState.INSTANCE.allocationSize_I7RO_PI(value.getShieldStateStrict());
    }

    @Override
    public EventEncryptionInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public void write(EventEncryptionInfo value, ByteBuffer buf) {
        // The required sender id comes first; the three optional strings follow it.
        FfiConverterString.INSTANCE.write(value.getSenderId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSenderDeviceId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSenderCurve25519Key(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSessionId(), buf);
        // shieldState is written before shieldStateStrict. Both use the same converter, so
        // swapping these lines would raise no error on read; the two values would silently trade
        // places.
        FfiConverterTypeShieldState.INSTANCE.write(value.getShieldState(), buf);
        FfiConverterTypeShieldState.INSTANCE.write(value.getShieldStateStrict(), buf);
    }

    @Override
    public EventEncryptionInfo read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so each read consumes the next field
        // in exactly the order write produced them.
        return new EventEncryptionInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterTypeShieldState.INSTANCE.read(buf), FfiConverterTypeShieldState.INSTANCE.read(buf));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(EventEncryptionInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public EventEncryptionInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(EventEncryptionInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
