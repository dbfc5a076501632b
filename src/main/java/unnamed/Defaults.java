package unnamed;

public interface Defaults {
    /**
     * This points at the shared ContinuationInterceptorKey singleton rather than at a new object.
     */
    public static final ContinuationInterceptorKey defaultColors = ContinuationInterceptorKey.INSTANCE;
}
