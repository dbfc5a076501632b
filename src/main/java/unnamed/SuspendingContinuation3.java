/*
 * Continuation frame for zk1.e. Resuming stores the result, sets the sign bit of label without
 * disturbing its lower bits, and calls e again with this frame.
 */
package unnamed;

public final class SuspendingContinuation3 extends bw {
    public Object result;
    public int label;
    public final zk1 owner;

    public SuspendingContinuation3(zk1 owner, bw continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(this);
    }
}
