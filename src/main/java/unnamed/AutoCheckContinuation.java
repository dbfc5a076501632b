package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of a suspended AppUpdater.checkIfDue. */
public final class AutoCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppUpdater owner;

    public AutoCheckContinuation(AppUpdater owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, which continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkIfDue(this);
    }
}
