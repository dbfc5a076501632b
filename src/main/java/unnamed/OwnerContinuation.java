/*
 * Continuation frame for OperationOwner.run that keeps run's working fields across suspension. On
 * resume it stores the result, sets the top bit of suspendFlags and re-enters run with itself as
 * the continuation.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {
    public ScopeState scope;
    public SuspendLambda job;
    public Object result;
    public int suspendFlags;
    public final OperationOwner owner;

    public OwnerContinuation(OperationOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
