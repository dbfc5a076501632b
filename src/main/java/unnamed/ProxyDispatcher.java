/*
 * Implements vt by forwarding most calls to the vt held in owner.b. It keeps its own timestamp,
 * read-only and shared flags, a jh1 read through xf1, and a counter on the owner. Sets passed to o
 * are remembered in trackedSets, and ch0 objects passed to p wait in pendingTasks. When an object
 * leaves through u, or flushPending drains the pending ones, the value of each object's v() is
 * removed from every tracked set. flushPending then clears pendingTasks.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ProxyDispatcher extends vt {
    public final ch0 owner;
    public final long timestamp;
    public final boolean isReadOnly;
    public final boolean isShared;
    public HashSet trackedSets;
    public final b81 pendingTasks;
    public final xf1 lazyDispatcher;

    public ProxyDispatcher(ch0 owner, long timestamp, boolean isReadOnly, boolean isShared, ActionSink actionSink) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.isReadOnly = isReadOnly;
        this.isShared = isShared;
        b81 sharedSet = kx1.a;
        this.pendingTasks = new b81();
        this.lazyDispatcher = new xf1(jh1.h, q91.j);
    }

    @Override
    public final void a(au composition, ig0 content) {
        this.owner.b.a(composition, content);
    }

    @Override
    public final b81 b(au composition, j52 reference, ig0 content) {
        return this.owner.b.b(composition, reference, content);
    }

    @Override
    public final void c() {
        this.owner.A--;
    }

    @Override
    public final boolean d() {
        return this.owner.b.d();
    }

    @Override
    public final boolean e() {
        return this.isReadOnly;
    }

    @Override
    public final boolean f() {
        return this.isShared;
    }

    @Override
    public final long g() {
        return this.timestamp;
    }

    @Override
    public final ut h() {
        return this.owner.h;
    }

    @Override
    public final jh1 i() {
        return (jh1) this.lazyDispatcher.getValue();
    }

    @Override
    public final yw j() {
        return this.owner.b.j();
    }

    @Override
    public final boolean k() {
        return this.owner.b.k();
    }

    @Override
    public final void l(au composition) {
        vt parent = this.owner.b;
        // The owner's own h is passed to the parent first, then the given composition, so the
        // parent receives both in that order.
        parent.l(this.owner.h);
        parent.l(composition);
    }

    @Override
    public final o61 m(p61 key) {
        return this.owner.b.m(key);
    }

    @Override
    public final b81 n(au composition, j52 reference, b81 values) {
        return this.owner.b.n(composition, reference, values);
    }

    @Override
    public final void p(ch0 composer) {
        // The object stays queued until u removes it or flushPending empties the set.
        this.pendingTasks.a(composer);
    }

    @Override
    public final void q(on1 scope) {
        this.owner.b.q(scope);
    }

    @Override
    public final void r(au composition) {
        this.owner.b.r(composition);
    }

    @Override
    public final jm s(u3 target) {
        return this.owner.b.s(target);
    }

    @Override
    public final void t() {
        // Counterpart of c: raises owner.A by one, so a t followed by a c leaves A unchanged.
        this.owner.A++;
    }

    @Override
    public final void u(ch0 composer) {
        // First strips the object's v() value from each tracked set. Before any o call there are
        // no sets, and this step is skipped.
        HashSet sets = this.trackedSets;
        if (sets != null) {
            Iterator iterator = sets.iterator();
            while (iterator.hasNext()) {
                ((Set) iterator.next()).remove(composer.v());
            }
        }
        if (composer != null) {
            this.pendingTasks.l(composer);
        }
    }

    @Override
    public final void v(au composition) {
        this.owner.b.v(composition);
    }

    @Override
    public final void o(Set set) {
        HashSet sets = this.trackedSets;
        // The set of sets is created on the first o call. A set equal to one already held is not
        // stored twice.
        if (sets == null) {
            sets = new HashSet();
            this.trackedSets = sets;
        }
        sets.add(set);
    }

    public final void flushPending() {
        b81 pending = this.pendingTasks;
        // Runs only when h() on pendingTasks is true. The removal pass also needs trackedSets, but
        // the final b() runs either way.
        if (pending.h()) {
            HashSet sets = this.trackedSets;
            if (sets != null) {
                // Reads pending's backing arrays directly. Metadata a packs one byte per slot,
                // eight per long, and b holds the element for a slot at index group*8+slot.
                long[] metadata = pending.a;
                int lastGroup = metadata.length - 2;
                Object[] elements = pending.b;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // A word is skipped when every byte has bit 7 set and bit 6 clear.
                        // Otherwise each byte below 128 marks a slot whose element is processed.
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // slotCount is 8 for words before lastGroup and 7 for lastGroup
                            // itself. With lastGroup 2, groups 0 and 1 read 8 slots and group 2
                            // reads 7. As lastGroup is length - 2, the final long is never read.
                            int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((255 & word) < 128) {
                                    ch0 element = (ch0) elements[(group << 3) + slot];
                                    Iterator iterator = sets.iterator();
                                    while (iterator.hasNext()) {
                                        ((Set) iterator.next()).remove(element.v());
                                    }
                                }
                                word >>= 8;
                            }
                            // After the seven-slot last word the loop ends here. If that word was
                            // skipped by the mask test, the group == lastGroup check ends the loop
                            // instead.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            }
            // Empties pendingTasks after the pass, whether or not any sets were tracked.
            pending.b();
        }
    }
}
