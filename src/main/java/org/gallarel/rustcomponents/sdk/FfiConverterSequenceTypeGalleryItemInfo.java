/*
 * Converts a list of GalleryItemInfo values to and from a 4-byte element count followed by each
 * item as FfiConverterTypeGalleryItemInfo encodes it, in list order. allocationSize_I7RO_PI sums
 * the per-item sizes, write emits the count and the items, and read rebuilds the list. lift, lower
 * and lowerIntoRustBuffer pass this converter to FfiConverterRustBuffer.DefaultImpls. The
 * interface is typed on List<? extends GalleryItemInfo>, so the typed methods override directly.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeGalleryItemInfo implements FfiConverterRustBuffer<List<? extends GalleryItemInfo>> {
    public static final FfiConverterSequenceTypeGalleryItemInfo INSTANCE = new FfiConverterSequenceTypeGalleryItemInfo();

    private FfiConverterSequenceTypeGalleryItemInfo() {
    }

    /**
     * Items sized 20, 20 and 5 give 49.
     */
    @Override
    public final long allocationSize_I7RO_PI(List<? extends GalleryItemInfo> value) {
        List<Long> list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (GalleryItemInfo item : value) {
            list.add(FfiConverterTypeGalleryItemInfo.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // element sizes plus the 4-byte element count
        return kotlin.collections.CollectionsKt.sumOfLong(list) + 4;
    }

    @Override
    public List<? extends GalleryItemInfo> liftFromRustBuffer(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public List<GalleryItemInfo> read(ByteBuffer buf) {
        // A negative count throws IllegalArgumentException from the ArrayList constructor below,
        // and otherwise exactly that many items are read.
        int len = buf.getInt();
        List<GalleryItemInfo> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeGalleryItemInfo.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<? extends GalleryItemInfo> value, ByteBuffer buf) {
        // A null list throws NullPointerException here, and putInt throws BufferOverflowException
        // when fewer than 4 bytes remain.
        buf.putInt(value.size());
        Iterator<? extends GalleryItemInfo> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeGalleryItemInfo.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends GalleryItemInfo> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<? extends GalleryItemInfo> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends GalleryItemInfo> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }
}
