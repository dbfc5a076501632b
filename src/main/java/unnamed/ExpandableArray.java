/*
 * Holds object slots that grow when a write lands past the end, while reads past the end return
 * null. The volatile field lets readers see the replaced array after growth.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ExpandableArray {
    private volatile AtomicReferenceArray<Object> array;

    public ExpandableArray(int capacity) {
        this.array = new AtomicReferenceArray<>(capacity);
    }

    public final int size() {
        return this.array.length();
    }

    /**
     * A negative index passes this check and makes AtomicReferenceArray throw.
     */
    public final Object get(int index) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (index < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(index);
        }
        return null;
    }

    public final void set(int index, Object elementValue) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, elementValue);
            return;
        }
        // The new length is the larger of index + 1 and double the old length. Length 4 with index
        // 5 gives 8, index 9 gives 10, and length 0 gives index + 1.
        int i = index + 1;
        int i2 = length * 2;
        if (i < i2) {
            i = i2;
        }
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(i);
        for (int i3 = 0; i3 < length; i3++) {
            atomicReferenceArray2.set(i3, atomicReferenceArray.get(i3));
        }
        atomicReferenceArray2.set(index, elementValue);
        this.array = atomicReferenceArray2;
    }
}
