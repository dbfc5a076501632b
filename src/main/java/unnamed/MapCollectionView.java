/*
 * Set view over a BackingMap: kind 0 acts as the entry set and any other kind as the key set. The
 * view keeps the map itself rather than a copy. Size, clear, membership and removal read or change
 * the map directly, so changes show on both sides. add throws UnsupportedOperationException in
 * every kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends BaseMutableSet {
    public final byte kind;
    public final BackingMap map;

    public MapCollectionView(BackingMap backingMap, byte kind) {
        this.kind = kind;
        this.map = backingMap;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    BackingMap backingMap = this.map;
                    Object value = backingMap.get(key);
                    // A non-null stored value must equal the entry's value. A null from get is
                    // ambiguous, so an entry (k, null) matches only when k is actually present and
                    // mapped to null, not when k is absent.
                    if (value != null) {
                        return value.equals(entry.getValue());
                    }
                    if (entry.getValue() == null && backingMap.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new EntryIterator(this.map);
            default:
                BackingMap backingMap = this.map;
                // Key iteration builds eight fresh SegmentImpl objects of kind 1 on every call and
                // hands them to SegmentedIterator together with the map.
                Segment[] segmentArr = new Segment[8];
                for (int i = 0; i < 8; i++) {
                    segmentArr[i] = new SegmentImpl((byte) 1);
                }
                return new SegmentedIterator(backingMap, segmentArr);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    return this.map.remove(key, value);
                }
                return false;
            default:
                BackingMap backingMap = this.map;
                // The presence check comes first, so the result is false for an absent key and
                // true after removing a present one, whatever the map's remove returns.
                if (!backingMap.containsKey(obj)) {
                    return false;
                }
                backingMap.remove(obj);
                return true;
        }
    }
}
