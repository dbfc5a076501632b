/*
 * Converts a List<String> to and from a byte layout of a 4-byte element count followed by each
 * string as FfiConverterString encodes it, in list order. read, write and allocationSize_I7RO_PI
 * define that layout and hand every string to FfiConverterString.INSTANCE, while lift, lower and
 * lowerIntoRustBuffer pass this converter to FfiConverterRustBuffer.DefaultImpls. Since the class
 * implements the raw interface, its Object overloads cast their argument and forward to the typed
 * methods.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    private FfiConverterSequenceString() {
    }

    /**
     * For strings sized 7 and 9 by FfiConverterString this returns 7 + 9 + 4 = 20, and an empty
     * list returns 4.
     */
    public final long allocationSize_I7RO_PI(List<String> value) {
        List<Long> list = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (String item : value) {
            list.add(FfiConverterString.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // element sizes plus the 4-byte element count
        return CollectionsKt.sumOfLong(list) + 4;
    }

    /**
     * The cast throws ClassCastException when the argument is not a RustBuffer.ByValue.
     */
    @Override
    public Object lift(Object buf) {
        return lift((RustBuffer.ByValue) buf);
    }

    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue buf) {
        return (List<String>) FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((List) value);
    }

    @Override
    public List<String> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any string is read.
        List<String> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterString.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List) value);
    }

    public void write(List<String> value, ByteBuffer buf) {
        // The count goes first so that read knows how many strings follow.
        buf.putInt(value.size());
        Iterator<String> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterString.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<String> lift(RustBuffer.ByValue buf) {
        return (List<String>) FfiConverterRustBuffer.DefaultImpls.lift(this, buf);
    }

    public RustBuffer.ByValue lower(List<String> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List<String>) obj, byteBuffer);
    }
}
