/*
 * Queues edits and writes them as operations into writer.k only when flushed. Removals at the same
 * index are merged into one count, skips are counted, and objects to insert are gathered into a
 * list. flushPendingOps writes queued skips and inserts before the removal or move it holds, and
 * seekTo writes the forward distance from the last position it reached.
 */
package unnamed;

import java.util.ArrayList;

public final class ComposerChangeList {
    /**
     * Objects waiting to be written as one batch. While any are queued, skipCurrent drops the
     * newest instead of counting a skip.
     */
    public final ArrayList<Object> pendingInserts;
    /**
     * Only seekTo changes this in this class, and only ever upward.
     */
    public int position;
    /**
     * With removeIndex 0 or more this counts a removal starting there. With removeIndex -1 it
     * counts a move from moveFrom to moveTo.
     */
    public int removeCount;
    public int removeIndex;
    public final go0 seekState;
    public vm writer;
    public final ch0 owner;
    public int pendingSkips;
    public boolean active;
    public boolean hasPendingRemove = true;
    /**
     * -1 means no move is queued; both are set back to -1 after a move is written.
     */
    public int moveFrom = -1;
    public int moveTo = -1;

    public ComposerChangeList(ch0 composer, vm writer) {
        this.owner = composer;
        this.writer = writer;
        this.seekState = new go0();
        this.pendingInserts = new ArrayList<>();
        this.removeIndex = -1;
    }

    /**
     * Writes nothing when removeCount is zero or less. Otherwise it flushes skips and inserts
     * first, writes one operation, and zeroes the count, so a second call writes nothing.
     */
    public final void flushPendingOps() {
        int i = this.removeCount;
        if (i > 0) {
            int i2 = this.removeIndex;
            if (i2 >= 0) {
                flushPendingInserts();
                zd1 operations = this.writer.k;
                // The remove operation gets two ints: the start index, then the count.
                operations.I(nd1.c);
                // Offset of the arguments of the operation just pushed
                int offset = operations.l - operations.i[operations.j - 1].a;
                int[] ints = operations.k;
                ints[offset] = i2;
                ints[offset + 1] = i;
                // Clearing the index means a later removeAt at the same index starts a new run
                // instead of adding to one already written.
                this.removeIndex = -1;
            } else {
                int i6 = this.moveTo;
                int i7 = this.moveFrom;
                flushPendingInserts();
                zd1 operations2 = this.writer.k;
                operations2.I(jd1.c);
                int offset2 = operations2.l - operations2.i[operations2.j - 1].a;
                int[] ints2 = operations2.k;
                // The written order is moveFrom, moveTo, count, even though moveTo is stored
                // first.
                ints2[offset2 + 1] = i6;
                ints2[offset2] = i7;
                ints2[offset2 + 2] = i;
                this.moveFrom = -1;
                this.moveTo = -1;
            }
            this.removeCount = 0;
        }
    }

    public final void flushPendingInserts() {
        int i = this.pendingSkips;
        if (i > 0) {
            zd1 operations = this.writer.k;
            operations.I(vd1.c);
            operations.k[operations.l - operations.i[operations.j - 1].a] = i;
            this.pendingSkips = 0;
        }
        if (!this.pendingInserts.isEmpty()) {
            vm writer = this.writer;
            ArrayList<Object> arrayList = this.pendingInserts;
            int size = arrayList.size();
            // A fresh array is used, so clearing the list afterwards leaves the values passed to
            // vs0.V intact.
            Object[] objArr = new Object[size];
            for (int i2 = 0; i2 < size; i2++) {
                objArr[i2] = arrayList.get(i2);
            }
            writer.getClass();
            if (size != 0) {
                zd1 operations2 = writer.k;
                operations2.I(yc1.c);
                vs0.V(operations2, 0, objArr);
            }
            arrayList.clear();
        }
    }

    /**
     * The target is reader.i when z is true and reader.g otherwise. For example, position 5 with
     * target 9 writes 4 and moves position to 9. Target 5 writes nothing. Target 3 gives -2, and
     * tt.a is called with "Tried to seek backward".
     */
    public final void seekTo(boolean z) {
        c62 reader = this.owner.G;
        int i = z ? reader.i : reader.g;
        int i2 = i - this.position;
        if (i2 < 0) {
            tt.a("Tried to seek backward");
        }
        if (i2 > 0) {
            zd1 operations = this.writer.k;
            operations.I(rc1.c);
            operations.k[operations.l - operations.i[operations.j - 1].a] = i2;
            this.position = i;
        }
    }

    /**
     * Counts of zero or less are ignored, and a negative index calls tt.a with the message.
     * removeAt(3, 2) followed by removeAt(3, 1) leaves a single pending removal of 3 at index 3. A
     * different index flushes the pending one first.
     */
    public final void removeAt(int i, int i2) {
        if (i2 > 0) {
            if ((i >= 0 ? 1 : 0) == 0) {
                tt.a("Invalid remove index " + i);
            }
            if (this.removeIndex == i) {
                this.removeCount += i2;
                return;
            }
            flushPendingOps();
            this.removeIndex = i;
            this.removeCount = i2;
        }
    }

    /**
     * Any pending removal or move is written first. With no queued inserts this adds one skip;
     * otherwise it drops the newest queued insert and counts nothing.
     */
    public final void skipCurrent() {
        flushPendingOps();
        ArrayList<Object> arrayList = this.pendingInserts;
        if (arrayList.isEmpty()) {
            this.pendingSkips++;
            return;
        }
        arrayList.remove(arrayList.size() - 1);
    }
}
