/*
 * Base coroutine-context element whose key is fixed at construction. fold applies the operation
 * exactly once, with this element, because a single element is the whole context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Base element identified by key. plus, get and minusKey delegate to the Element defaults.
 */
public abstract class u implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public u(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    /**
     * Left non-final, like minusKey, so subclasses may override it; the default returns this
     * element when the key matches its own and null otherwise.
     */
    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final <R> R fold(R initialValue, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initialValue, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}
