/*
 * Runs one of two deferred actions, chosen by kind, and always returns Unit.INSTANCE. Kind 0 picks
 * between two callbacks, and any other kind drops a keyed provider entry when the flag is set.
 */
package unnamed;

public final class ActionRunner implements ComposeFunction0 {

    public final byte kind;

    public final boolean flag;

    public final Object first;

    public final Object second;

    public ActionRunner(boolean flag, Object first, Object second, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // first and second are untyped, and each branch casts them to what it needs, so the
        // constructor arguments must match the kind or a ClassCastException follows.
        switch (this.kind) {
            case 0: {
                ComposeFunction0 runnable;
                if (this.flag) {
                    runnable = (ComposeFunction0) this.first;
                } else {
                    runnable = (ComposeFunction0) this.second;
                }
                runnable.invoke();
                break;
            }
            default: {
                RequestRegistry obj = (RequestRegistry) this.first;
                String key = (String) this.second;
                boolean consumed = this.flag;
                if (consumed) {
                    Object shared = obj.owner;
                    Object obj2 = ((SavedStateRestarter) shared).controller;
                    // The removal runs while holding the controller object's monitor; with flag
                    // false nothing is removed.
                    synchronized (obj2) {
                        BundleProvider provider = (BundleProvider) ((SavedStateRestarter) shared).providers.remove(key);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
