package unnamed;

import kotlin.coroutines.ContinuationInterceptor;

public interface Defaults {
    /**
     * This points at the shared ContinuationInterceptor.Key singleton rather than at a new object.
     */
    public static final ContinuationInterceptor.Key defaultColors = ContinuationInterceptor.Key;

    /** The key TaggedFunction's kind 1 reads a handle under (not yet joined). */
    public static final Object handleKey = null;
}
