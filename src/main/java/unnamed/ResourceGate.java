/*
 * Gate state for a gv0 source: an open flag, a listener, its own lock object, and a waiters queue
 * of nq2 with room for 16.
 */
package unnamed;

public final class ResourceGate {
    public final u3 listener;
    public final Object lock;
    public boolean isOpen;
    public final i81 waiters;
    public final gv0 source;

    public ResourceGate(gv0 source, u3 listener) {
        this.source = source;
        this.listener = listener;
        this.lock = new Object();
        this.waiters = new i81(new nq2[16]);
    }
}
