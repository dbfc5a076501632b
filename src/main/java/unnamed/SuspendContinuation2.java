/*
 * Resumable frame passed to SuspendMachine.runStateMachine, holding the owner, processing state,
 * latest result and label across suspensions; each resume records the result and sets the sign bit
 * of label before re-entering.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
    public CoroutineScopeImpl owner;
    public ProcessingStart state;
    public Object result;
    public int label;

    public SuspendContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendMachine.runStateMachine(null, null, this);
    }
}
