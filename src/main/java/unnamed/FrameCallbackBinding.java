/*
 * Wraps a FrameCallbackHost so its scheduleFrameEndCallback method can be passed around as a
 * function value and compared by that reference.
 */
package unnamed;

public final class FrameCallbackBinding implements FrameCallbackMarker, FunctionDelegate {
    public final FrameCallbackHost owner;

    public FrameCallbackBinding(FrameCallbackHost frameCallbackHost) {
        this.owner = frameCallbackHost;
    }

    @Override // unnamed.FunctionDelegate
    public final ReflectedFunction frameCallback() {
        return new FunctionReference(1, this.owner, FrameCallbackHost.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both a marker and a delegate can be equal, and they match when
        // their function references match; hashCode uses the same reference, so the two stay
        // consistent.
        if ((obj instanceof FrameCallbackMarker) && (obj instanceof FunctionDelegate)) {
            return frameCallback().equals(((FunctionDelegate) obj).frameCallback());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return frameCallback().hashCode();
    }
}
