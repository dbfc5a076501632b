package unnamed;

public final class SuspendingContinuation extends bw {
    public Object result;  // Result passed on resumption
    public int suspendState;  // State label with the resume flag

    /**
     * Stores the value, flags resumption, re-enters ma.r with this continuation, and always
     * returns the suspension marker.
     */
    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Example: label 1 becomes 0x80000001, which is -2147483647.
        this.suspendState |= Integer.MIN_VALUE;  // Set highest bit (sign bit) to mark resumption
        ma.r(this);
        return ix.COROUTINE_SUSPENDED;
    }

    public SuspendingContinuation(aw completion) {
        super(completion);
    }
}
