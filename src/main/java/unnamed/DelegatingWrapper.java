package unnamed;

/**
 * Only stores delegate and adds no behaviour of its own.
 */
public final class DelegatingWrapper implements dl1 {
    public final TouchSource delegate;

    public DelegatingWrapper(TouchSource delegate) {
        this.delegate = delegate;
    }
}
