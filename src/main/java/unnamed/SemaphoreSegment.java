/*
 * Segment of t22.f slots held in an atomic array, with f reporting that same count. Method g
 * writes t22.e into the given slot and then calls h; toString shows the id field d and hashCode.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends xz1 {
    public final AtomicReferenceArray g;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointersCount) {
        super(id, prev, pointersCount);
        this.g = new AtomicReferenceArray(t22.f);
    }

    @Override
    public final int f() {
        return t22.f;
    }

    @Override
    public final void g(int index, yw context) {
        z70 value = t22.e;
        this.g.set(index, value);
        h();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.d + ", hashCode=" + hashCode() + ']';
    }
}
