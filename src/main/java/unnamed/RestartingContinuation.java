/*
 * Continuation frame for ConflatedSnapshotRelay.Q0. On resumption it stores the result, sets the
 * sign bit of label and calls Q0 again with itself.
 */
package unnamed;

public final class RestartingContinuation extends bw {
    public Object result;
    public WheelSource source;
    public int label;
    public final ConflatedSnapshotRelay owner;

    public RestartingContinuation(ConflatedSnapshotRelay conflatedSnapshotRelay, bw continuationImpl) {
        super(continuationImpl);
        this.owner = conflatedSnapshotRelay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the lower bits of label
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.Q0(this);
    }
}
