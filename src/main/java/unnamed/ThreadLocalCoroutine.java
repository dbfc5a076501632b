/*
 * Coroutine that resumes its continuation under a thread context managed through ot2. A
 * ThreadLocal keeps a pair of context and saved value, and clearThreadLocal hands that pair back
 * to ot2.l. The constructor records such a pair when the continuation's interceptor is not an ax.
 * y clears the pair, resumes, and then restores the context through ot2.l unless a coroutine
 * returned by ChannelFactory.X says otherwise.
 */
package unnamed;

public final class ThreadLocalCoroutine extends CoroutineScopeBase {
    /**
     * Set by setThreadLocal and never reset; it lets clearThreadLocal skip the ThreadLocal lookup
     * when nothing was ever stored.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocal;

    public ThreadLocalCoroutine(aw continuation, yw coroutineContext) {
        // When the context has no lm.g element, the superclass receives coroutineContext.g(lm.g)
        // instead of the original context.
        super(continuation, coroutineContext.k(lm.g) == null ? coroutineContext.g(lm.g) : coroutineContext);
        this.threadLocal = new ThreadLocal();
        if (!(continuation.getContext().k(ContinuationInterceptorKey.K) instanceof ax)) {
            Object r = ot2.r(coroutineContext, null);
            ot2.l(coroutineContext, r);
            setThreadLocal(coroutineContext, r);
        }
    }

    @Override
    public final void j0() {
        clearThreadLocal();
    }

    public final boolean tryClearThreadLocal() {
        boolean z = false;
        // Returns false only when a pair was once stored but this thread holds none; the
        // ThreadLocal entry is removed in every case.
        if (this.threadLocalIsSet && this.threadLocal.get() == null) {
            z = true;
        }
        this.threadLocal.remove();
        return !z;
    }

    public final void clearThreadLocal() {
        if (this.threadLocalIsSet) {
            RoomEntry roomEntry = (RoomEntry) this.threadLocal.get();
            if (roomEntry != null) {
                ot2.l((yw) roomEntry.e, roomEntry.f);
            }
            this.threadLocal.remove();
        }
    }

    public final void setThreadLocal(yw coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new RoomEntry(coroutineContext, obj));
    }

    @Override
    public final void y(Object obj) {
        ThreadLocalCoroutine threadLocalCoroutine;
        clearThreadLocal();
        obj = x9.F(obj);
        aw continuation = this.h;
        yw context = continuation.getContext();
        Object r = ot2.r(context, null);
        // When ot2.r returns ot2.y1, ChannelFactory.X is skipped and the finally block always
        // calls ot2.l.
        if (r != ot2.y1) {
            threadLocalCoroutine = ChannelFactory.X(continuation, context, r);
        } else {
            threadLocalCoroutine = null;
        }
        try {
            continuation.resumeWith(obj);
        } finally {
            // ot2.l restores r after resumeWith, even when resumeWith throws, unless X returned a
            // coroutine whose tryClearThreadLocal gives false.
            if (threadLocalCoroutine == null || threadLocalCoroutine.tryClearThreadLocal()) {
                ot2.l(context, r);
            }
        }
    }
}
