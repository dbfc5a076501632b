/*
 * Fling handler that runs each fling as a FloatAnimationTask inside withContext on a fixed
 * dispatch context. The task receives the start velocity, this handler and the scroll handle.
 */
package unnamed;

public final class FlingScroller implements FlingHandler {
    public final DispatchContext coroutineContext;
    /**
     * Not final, so it can be replaced after construction.
     */
    public FlingDecay state;

    public FlingScroller(final FlingDecay state) {
        final DispatchContext context = FlowFactory.unlimitedBuffer;
        this.state = state;
        this.coroutineContext = context;
    }

    @Override
    public final Object performFling(final ScrollHandle scrollHandle, final float n, final SuspendStep suspendStep) {
        return CoroutineBuilders.withContext(this.coroutineContext, (scope, continuation) -> new FloatAnimationTask(n, this, scrollHandle).run(continuation), suspendStep);
    }
}
