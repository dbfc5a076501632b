/*
 * Forwards a completion throwable to its callback at most once, even when n is called repeatedly
 * or from several threads. It does this by switching an int field from 0 to 1 with
 * compare-and-swap.
 */
package unnamed;

public final class OnceCompletionHandler extends CompletionHandlerBase {
    private volatile int _invoked$volatile;
    public static final long invokedOffset;
    public final Callback handler;

    static {
        try {
            // The name string must match the declared field, or class initialisation fails with
            // the rethrown error.
            invokedOffset = UnsafeHolder.a.objectFieldOffset(OnceCompletionHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public OnceCompletionHandler(Callback callback) {
        this.handler = callback;
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final void n(Throwable th) {
        // Only the first call passes the handler on.
        if (UnsafeHolder.a.compareAndSwapInt(this, invokedOffset, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
