/*
 * Converts a list of AllowRule values to and from a 4-byte element count followed by each rule as
 * FfiConverterTypeAllowRule encodes it. write emits the count and then the rules in iteration
 * order, and read rebuilds the list in that same order. allocationSize_I7RO_PI adds 4 to the
 * summed per-rule sizes, and the lift and lower methods pass this converter to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeAllowRule implements FfiConverterRustBuffer<List<? extends AllowRule>> {
    public static final FfiConverterSequenceTypeAllowRule INSTANCE = new FfiConverterSequenceTypeAllowRule();

    private FfiConverterSequenceTypeAllowRule() {
    }

    /**
     * A list with one rule sized 25 gives 29, and an empty list gives 4.
     */
    @Override
    public final long allocationSize_I7RO_PI(List<? extends AllowRule> value) {
        List<Long> list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (AllowRule item : value) {
            list.add(FfiConverterTypeAllowRule.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // element sizes plus the 4-byte element count
        return kotlin.collections.CollectionsKt.sumOfLong(list) + 4;
    }

    @Override
    public List<? extends AllowRule> liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    /**
     * Returns List<AllowRule>, a narrower type than the interface's List<? extends AllowRule>,
     * which an override is allowed to do.
     */
    @Override
    public List<AllowRule> read(ByteBuffer buf) {
        int len = buf.getInt();
        List<AllowRule> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeAllowRule.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<? extends AllowRule> value, ByteBuffer buf) {
        // putInt throws BufferOverflowException if fewer than 4 bytes remain, and a null list
        // throws NullPointerException here before anything is written.
        buf.putInt(value.size());
        Iterator<? extends AllowRule> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeAllowRule.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends AllowRule> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<? extends AllowRule> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends AllowRule> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }
}
