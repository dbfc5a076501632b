/*
 * Adapts a Callback to CompletionHandlerBase: n runs the callback whatever Throwable it receives,
 * and m always returns false.
 */
package unnamed;

public final class FailureCallbackAdapter extends CompletionHandlerBase {
    public final Callback callback;

    public FailureCallbackAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void n(Throwable cause) {
        this.callback.run();
    }
}
