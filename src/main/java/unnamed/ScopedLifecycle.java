/*
 * Lifecycle source that also exposes a ViewModelHolder through getDispatcher.
 */
package unnamed;

public interface ScopedLifecycle extends LifecycleSource {
    ViewModelHolder getDispatcher();
}
