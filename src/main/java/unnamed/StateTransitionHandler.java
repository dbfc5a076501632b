/*
 * Lifecycle observer that keeps one element in holder. On event ordinal 1 it builds the element
 * from input with factory. On ordinal 4 it releases and clears it; other events do nothing.
 */
package unnamed;

public final class StateTransitionHandler implements LifecycleEventSink {
    public final UnaryFunction factory;
    public final LifecycleInput input;
    public final TimelineHolder holder;

    public StateTransitionHandler(final LifecycleInput input, final TimelineHolder holder, final UnaryFunction factory) {
        this.input = input;
        this.holder = holder;
        this.factory = factory;
    }

    @Override
    public final void onStateChanged(final LifecycleSource source, final LifecycleEvent event) {
        switch (event.ordinal()) {
            case 1: {
                this.holder.element = this.factory.invoke(this.input);
                return;
            }
            case 4: {
                final Releasable j = (Releasable)this.holder.element;
                // The null check lets ordinal 4 arrive without an earlier ordinal 1. Clearing
                // afterwards means a repeated ordinal 4 does not release the same element twice.
                if (j != null) {
                    j.release();
                }
                this.holder.element = null;
                return;
            }
            default: {
                return;
            }
        }
    }
}
