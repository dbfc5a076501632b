package unnamed;

/**
 * Base element identified by key. g, k and r delegate to ad helpers.
 */
public abstract class u implements ww {
    public final xw key;

    public u(xw key) {
        this.key = key;
    }

    @Override
    public final yw g(yw context) {
        return ad.N(this, context);
    }

    @Override
    public final xw getKey() {
        return this.key;
    }

    @Override
    public ww k(xw key) {
        return ad.y(this, key);
    }

    @Override
    public final Object n(ig0 operation, Object initialValue) {
        // Folding applies operation exactly once, with this as the element.
        return operation.invoke(initialValue, this);
    }

    @Override
    public yw r(xw key) {
        return ad.I(this, key);
    }
}
