/*
 * Completion handler that resumes a waiting continuation with the job's final state. A
 * FailureResult state resumes it with a failure carrying the cause. Any other state is unboxed and
 * passed on as the value.
 */
package unnamed;

public final class ContinuationResumer extends CompletionHandlerBase {
    public final CancellableContinuation continuation;

    public ContinuationResumer(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean getCanCancel() {
        return false;
    }

    @Override
    public final void resumeAfterFailure(Throwable cause) {
        Object state = getJob().getState();
        if (state instanceof FailureResult) {
            continuation.resumeWith(ResultUtils.failure(((FailureResult) state).cause));
        } else {
            continuation.resumeWith(StateUnboxing.unbox(state));
        }
    }
}
