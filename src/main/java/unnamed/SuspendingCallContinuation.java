/*
 * Continuation through which SuspendingCallable.call resumes after suspending: it stores the
 * result and calls call again with null arguments and itself.
 */
package unnamed;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public final SuspendingCallable handler;
    public Object result;
    public int label;

    public SuspendingCallContinuation(SuspendingCallable handler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int r1 = 0x80000000;
        this.result = result;
        // The top bit of label marks a resume rather than a fresh call.
        this.label |= r1;
        return this.handler.call(null, null, null, this);
    }
}
