/*
 * Converts a list of Action values to and from a 4-byte element count followed by each Action as
 * FfiConverterTypeAction encodes it, in list order. read and write walk the elements through
 * FfiConverterTypeAction.INSTANCE, and allocationSize_I7RO_PI sums that converter's sizes. lift,
 * lower and lowerIntoRustBuffer pass this converter to FfiConverterRustBuffer.DefaultImpls. The
 * interface is typed on List<? extends Action>, so no Object overloads are needed.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeAction implements FfiConverterRustBuffer<List<? extends Action>> {
    public static final FfiConverterSequenceTypeAction INSTANCE = new FfiConverterSequenceTypeAction();

    private FfiConverterSequenceTypeAction() {
    }

    /**
     * Two actions sized 12 and 30 give 12 + 30 + 4 = 46.
     */
    @Override
    public final long allocationSize_I7RO_PI(List<? extends Action> value) {
        List<Long> list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (Action item : value) {
            list.add(FfiConverterTypeAction.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // element sizes plus the 4-byte element count
        return kotlin.collections.CollectionsKt.sumOfLong(list) + 4;
    }

    @Override
    public List<? extends Action> liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public List<Action> read(ByteBuffer buf) {
        // getInt throws BufferUnderflowException when fewer than 4 bytes remain, and each element
        // read then moves the buffer position past that element.
        int len = buf.getInt();
        List<Action> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeAction.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<? extends Action> value, ByteBuffer buf) {
        buf.putInt(value.size());
        Iterator<? extends Action> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeAction.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends Action> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<? extends Action> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends Action> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }
}
