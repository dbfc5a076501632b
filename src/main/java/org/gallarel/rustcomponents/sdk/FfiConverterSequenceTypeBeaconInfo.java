/*
 * Converts a List<BeaconInfo> to and from a 4-byte element count followed by each element as
 * FfiConverterTypeBeaconInfo encodes it, in list order. read and write walk the list through
 * FfiConverterTypeBeaconInfo.INSTANCE, and allocationSize_I7RO_PI sums that converter's sizes plus
 * 4. lift, lower and lowerIntoRustBuffer pass this converter to
 * FfiConverterRustBuffer.DefaultImpls. The class implements the raw interface, so its Object-typed
 * overloads cast the argument and forward to the typed ones.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FfiConverterSequenceTypeBeaconInfo implements FfiConverterRustBuffer {
    public static final FfiConverterSequenceTypeBeaconInfo INSTANCE = new FfiConverterSequenceTypeBeaconInfo();

    private FfiConverterSequenceTypeBeaconInfo() {
    }

    /**
     * Three beacons sized 10 each give 10 + 10 + 10 + 4 = 34.
     */
    public final long allocationSize_I7RO_PI(List<BeaconInfo> value) {
        // collectionSizeOrDefault returns the list's size here, because a List is a Collection, so
        // the Long list is presized exactly.
        List<Long> list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (BeaconInfo item : value) {
            list.add(FfiConverterTypeBeaconInfo.INSTANCE.allocationSize_I7RO_PI(item));
        }
        // element sizes plus the 4-byte element count
        return kotlin.collections.CollectionsKt.sumOfLong(list) + 4;
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public List<BeaconInfo> liftFromRustBuffer(RustBuffer.ByValue buf) {
        return (List<BeaconInfo>) FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List<BeaconInfo>) obj);
    }

    @Override
    public List<BeaconInfo> read(ByteBuffer buf) {
        int len = buf.getInt();
        List<BeaconInfo> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeBeaconInfo.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<BeaconInfo> value, ByteBuffer buf) {
        buf.putInt(value.size());
        Iterator<? extends BeaconInfo> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeBeaconInfo.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List<BeaconInfo>) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<BeaconInfo> list) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, list);
    }

    @Override
    public List<BeaconInfo> lift(RustBuffer.ByValue byValue) {
        return (List<BeaconInfo>) FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    public RustBuffer.ByValue lower(List<BeaconInfo> list) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, list);
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        // The generic cast is unchecked, so at this point the cast only verifies that obj is a
        // List.
        write((List<BeaconInfo>) obj, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((List<BeaconInfo>) obj);
    }
}
