/*
 * Converts a List<EditRevisionRecord> to and from a 4-byte element count followed by each record
 * as FfiConverterTypeEditRevisionRecord encodes it, in list order. read, write and
 * allocationSize_I7RO_PI delegate per element to FfiConverterTypeEditRevisionRecord.INSTANCE.
 * lift, lower and their RustBuffer variants pass this converter to
 * FfiConverterRustBuffer.DefaultImpls. The interface is implemented raw, so lift, lower,
 * lowerIntoRustBuffer, write and allocationSize_I7RO_PI each also have an Object overload that
 * casts its argument and calls the typed version.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeEditRevisionRecord implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeEditRevisionRecord INSTANCE = new FfiConverterSequenceTypeEditRevisionRecord();

    private FfiConverterSequenceTypeEditRevisionRecord() {
    }

    /**
     * One record sized 33 gives 37, and an empty list gives 4, which is the count alone.
     */
    public final long allocationSize_I7RO_PI(List<EditRevisionRecord> value) {
        List<Long> list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (EditRevisionRecord item : value) {
            list.add(FfiConverterTypeEditRevisionRecord.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // element sizes plus the 4-byte element count
        return kotlin.collections.CollectionsKt.sumOfLong(list) + 4;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<EditRevisionRecord> liftFromRustBuffer(RustBuffer.ByValue buf) {
        return (List<EditRevisionRecord>) FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List<EditRevisionRecord>) obj);
    }

    @Override
    public List<EditRevisionRecord> read(ByteBuffer buf) {
        // getInt reads the count in the buffer's current byte order and throws
        // BufferUnderflowException if fewer than 4 bytes remain.
        int len = buf.getInt();
        List<EditRevisionRecord> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeEditRevisionRecord.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<EditRevisionRecord> value, ByteBuffer buf) {
        // The count is the list's size at this moment, so the list must stay unchanged while the
        // loop runs, or the count will not match the records written.
        buf.putInt(value.size());
        Iterator<? extends EditRevisionRecord> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeEditRevisionRecord.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List<EditRevisionRecord>) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<EditRevisionRecord> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<EditRevisionRecord> lift(RustBuffer.ByValue byValue) {
        return (List<EditRevisionRecord>) FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    public RustBuffer.ByValue lower(List<EditRevisionRecord> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write((List<EditRevisionRecord>) obj, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        // A non-List argument makes this cast throw ClassCastException.
        return allocationSize_I7RO_PI((List<EditRevisionRecord>) obj);
    }
}
