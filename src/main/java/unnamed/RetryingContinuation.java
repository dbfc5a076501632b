package unnamed;

public final class RetryingContinuation extends HttpMethod {
    public TimelineHolder store;
    public SuspendedState state;
    public Object result;
    public int label;

    public RetryingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks a resumption, so fetch continues from the saved state instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return SecurityIconCache.fetch(null, this);
    }
}
