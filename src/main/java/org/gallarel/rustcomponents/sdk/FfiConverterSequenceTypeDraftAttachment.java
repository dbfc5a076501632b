/*
 * Converts a list of DraftAttachment values to and from a 4-byte element count followed by each
 * attachment as FfiConverterTypeDraftAttachment encodes it, in list order. write, read and
 * allocationSize_I7RO_PI delegate every element to FfiConverterTypeDraftAttachment.INSTANCE. lift,
 * lower and lowerIntoRustBuffer hand this converter and the value to
 * FfiConverterRustBuffer.DefaultImpls. Typing the interface on List<? extends DraftAttachment>
 * lets the typed methods override directly, with no Object bridges.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeDraftAttachment implements FfiConverterRustBuffer<List<? extends DraftAttachment>> {
    public static final FfiConverterSequenceTypeDraftAttachment INSTANCE = new FfiConverterSequenceTypeDraftAttachment();

    private FfiConverterSequenceTypeDraftAttachment() {
    }

    /**
     * Attachments sized 100 and 56 give 160, and the intermediate Long list is sized to match the
     * input list.
     */
    @Override
    public final long allocationSize_I7RO_PI(List<? extends DraftAttachment> value) {
        List<Long> list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (DraftAttachment item : value) {
            list.add(FfiConverterTypeDraftAttachment.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // element sizes plus the 4-byte element count
        return kotlin.collections.CollectionsKt.sumOfLong(list) + 4;
    }

    @Override
    public List<? extends DraftAttachment> liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public List<DraftAttachment> read(ByteBuffer buf) {
        // Elements are read one after another from the shared position, so a mis-sized earlier
        // element shifts every later read.
        int len = buf.getInt();
        List<DraftAttachment> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeDraftAttachment.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<? extends DraftAttachment> value, ByteBuffer buf) {
        // Elements are written in iterator order, which is the order read restores them in.
        buf.putInt(value.size());
        Iterator<? extends DraftAttachment> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeDraftAttachment.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends DraftAttachment> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<? extends DraftAttachment> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends DraftAttachment> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }
}
