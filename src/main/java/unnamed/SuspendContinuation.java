/*
 * Continuation frame for owner.c: invokeSuspend keeps the resumed result, sets the top bit of
 * label, and calls c again with this frame.
 */
package unnamed;

public final class SuspendContinuation extends bw {
    public eg0 callback;
    public Object result;
    public final wa owner;
    public int label;

    public SuspendContinuation(wa owner, aw completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
