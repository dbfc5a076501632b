/*
 * Holds saved-state bookkeeping for one owner: providers, an optional restored Bundle and flags.
 * attach must run once, while owner.g().d is INITIALIZED; it runs the restart callback, hands an
 * AttachObserver to g().a, then sets attached.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public boolean attached;
    public final SavedStateController controller;
    public boolean enabled;
    public final ScopedLifecycle owner;
    /**
     * LinkedHashMap keeps providers in insertion order.
     */
    public final LinkedHashMap providers;
    public final RestartCallback restartCallback;
    public boolean restored;
    public Bundle savedState;

    public SavedStateRestarter(ScopedLifecycle owner, RestartCallback restartCallback) {
        this.owner = owner;
        this.restartCallback = restartCallback;
        this.controller = new SavedStateController((byte) 17);
        this.providers = new LinkedHashMap();
        this.enabled = true;
    }

    public final void attach() {
        uv0 lifecycleOwner = this.owner;
        // Any other state hits the creation-stage failure; a second call while still INITIALIZED
        // fails as already attached.
        if (lifecycleOwner.g().d == mv0.INITIALIZED) {
            if (this.attached) {
                CoroutineIntrinsics.fail("SavedStateRegistry was already attached.");
                return;
            }
            // attached is set only after the callback and the observer, so a throw from either
            // leaves it false.
            this.restartCallback.invoke();
            lifecycleOwner.g().a(new AttachObserver(this, (byte) 2));
            this.attached = true;
            return;
        }
        CoroutineIntrinsics.fail("Restarter must be created only during owner's initialization stage");
    }
}
