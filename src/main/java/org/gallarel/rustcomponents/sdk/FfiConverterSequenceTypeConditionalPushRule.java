/*
 * Converts a List<ConditionalPushRule> to and from a 4-byte element count followed by each rule as
 * FfiConverterTypeConditionalPushRule encodes it. write and allocationSize_I7RO_PI agree on that
 * layout, since the size is the count's 4 bytes plus the per-rule sizes from the same converter
 * that write uses. read consumes the count and then exactly that many rules. The lift and lower
 * methods go through FfiConverterRustBuffer.DefaultImpls with this converter. Because the
 * interface is used raw, the Object overloads cast their argument and forward it.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeConditionalPushRule implements FfiConverterRustBuffer {
    /**
     * The private constructor leaves this as the only instance, and the class holds no other
     * fields, so one instance serves every call.
     */
    public static final FfiConverterSequenceTypeConditionalPushRule INSTANCE = new FfiConverterSequenceTypeConditionalPushRule();

    private FfiConverterSequenceTypeConditionalPushRule() {
    }

    /**
     * An empty list yields 4, and rules sized 40 and 8 yield 52.
     */
    public final long allocationSize_I7RO_PI(List<ConditionalPushRule> value) {
        List<Long> list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ConditionalPushRule item : value) {
            list.add(FfiConverterTypeConditionalPushRule.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // element sizes plus the 4-byte element count
        return kotlin.collections.CollectionsKt.sumOfLong(list) + 4;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<ConditionalPushRule> liftFromRustBuffer(RustBuffer.ByValue buf) {
        return (List<ConditionalPushRule>) FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List<ConditionalPushRule>) obj);
    }

    @Override
    public List<ConditionalPushRule> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A negative count read from the buffer makes this constructor throw
        // IllegalArgumentException.
        List<ConditionalPushRule> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeConditionalPushRule.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<ConditionalPushRule> value, ByteBuffer buf) {
        buf.putInt(value.size());
        Iterator<? extends ConditionalPushRule> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeConditionalPushRule.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List<ConditionalPushRule>) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ConditionalPushRule> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<ConditionalPushRule> lift(RustBuffer.ByValue byValue) {
        return (List<ConditionalPushRule>) FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    public RustBuffer.ByValue lower(List<ConditionalPushRule> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        // The cast to List<ConditionalPushRule> is unchecked and verifies only the List type.
        write((List<ConditionalPushRule>) obj, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((List<ConditionalPushRule>) obj);
    }
}
