/*
 * Continuation frame for ChannelUtils.X: invokeSuspend stores the resumed value, sets the top bit
 * of value, and calls X again with this frame.
 */
package unnamed;

public final class ChainContinuation extends bw {
    public Object first;
    public yw context;
    public Object flow;
    public Object result;
    public int value;

    public ChainContinuation(aw completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.value |= Integer.MIN_VALUE;
        return ChannelUtils.X(null, null, null, null, this);
    }
}
