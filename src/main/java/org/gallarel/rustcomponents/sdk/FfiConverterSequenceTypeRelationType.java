/*
 * Converts lists of RelationType values to and from a length-prefixed byte layout: a 4-byte
 * element count followed by each element encoded by FfiConverterTypeRelationType, which sizes,
 * reads and writes each item. allocationSize_I7RO_PI predicts the byte count, write produces the
 * layout and read consumes it in the same order, so the three must stay in step. The
 * RustBuffer-facing methods hand their work to the interface's DefaultImpls, passing this
 * converter.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeRelationType implements FfiConverterRustBuffer<List<? extends RelationType>> {
    /**
     * Shared stateless instance; the private constructor below keeps it the only one.
     */
    public static final FfiConverterSequenceTypeRelationType INSTANCE = new FfiConverterSequenceTypeRelationType();

    private FfiConverterSequenceTypeRelationType() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends RelationType> list) {
        // Four bytes hold the count that write puts first, so an empty list needs exactly 4 bytes.
        long sizeForLength = 4L;
        ArrayList sizes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RelationType it : list) {
            sizes.add(FfiConverterTypeRelationType.INSTANCE.allocationSize_I7RO_PI(it));
        }
        // Example: elements sized 3, 5 and 8 give 4 + 16 = 20 bytes.
        return sizeForLength + kotlin.collections.CollectionsKt.sumOfLong(sizes);
    }

    @Override
    public List<? extends RelationType> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends RelationType> c) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, c);
    }

    @Override
    public List<RelationType> read(ByteBuffer buf) {
        int len = buf.getInt();
        ArrayList<RelationType> items = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            items.add(FfiConverterTypeRelationType.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public void write(List<? extends RelationType> v, ByteBuffer buf) {
        // writes the element count, then each element
        buf.putInt(v.size());
        Iterator iterator = v.iterator();
        while (iterator.hasNext()) {
            RelationType it = (RelationType) iterator.next();
            FfiConverterTypeRelationType.INSTANCE.write(it, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends RelationType> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public List<? extends RelationType> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }
}
