/*
 * Makes a Dialog act as its own lifecycle, saved-state and back-press owner. The saved-state
 * controller is built in the constructor, while the back-press dispatcher and lifecycle holder
 * each come from a LazyValue over a LazyInitializer with selector 0 or 1. Every content setter
 * first tags the window's decor view with this dialog, then lets Dialog attach the content.
 * Lifecycle events go to a LifecycleRegistry that getViewModelStore creates on demand. onCreate
 * restores saved state and then sends ON_CREATE, onStart sends ON_RESUME, and onStop sends
 * ON_DESTROY and drops the registry so the next request builds a fresh one.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

public abstract class LifecycleDialog extends Dialog implements LifecycleOwner, SavedStateRegistryOwner, OnBackPressedDispatcherOwner, ScopedLifecycle {
    /**
     * Wraps the LazyInitializer with selector 1, and getLifecycleHolder casts its value to
     * LifecycleHolder.
     */
    public final LazyValue lifecycleHolder;
    public final ViewModelHolder savedStateRegistryController;

    /**
     * Null until the first getViewModelStore call and again after onStop, so read it through that
     * method.
     */
    public LifecycleRegistry viewModelStore;
    public final LazyValue onBackPressedDispatcher;

    // Lets the back-press fallback reach Dialog's default handling.
    public static final void callSuperOnBackPressed(final LifecycleDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public final AppUpdater getLifecycle() {
        return getLifecycleHolder().getAppUpdater();
    }

    @Override
    public final void addContentView(final View view, final ViewGroup.LayoutParams params) {
        // getClass here only forces a NullPointerException for a null view, before the decor view
        // is tagged.
        view.getClass();
        setupDecorViewTags();
        super.addContentView(view, params);
    }

    @Override
    public final LifecycleHolder getLifecycleHolder() {
        return (LifecycleHolder) lifecycleHolder.getValue();
    }

    @Override
    public final ViewModelHolder getSavedStateRegistry() {
        // Returns the controller's registry field cast to ViewModelHolder, not the controller
        // itself.
        return (ViewModelHolder) savedStateRegistryController.registry;
    }

    public final LifecycleRegistry getViewModelStore() {
        LifecycleRegistry store = viewModelStore;
        if (store == null) {
            store = new LifecycleRegistry(this, true);
            viewModelStore = store;
        }
        return store;
    }

    // Registers this dialog on the decor view under each owner tag.
    public final void setupDecorViewTags() {
        // Window and decor view are looked up anew for each of the four tags. A null from either
        // makes getClass throw before any later tag is set.
        Window window = getWindow();
        window.getClass();
        View decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(2131034222, this);

        Window window1 = getWindow();
        window1.getClass();
        View decorView1 = window1.getDecorView();
        decorView1.getClass();
        decorView1.setTag(2131034224, this);

        Window window2 = getWindow();
        window2.getClass();
        View decorView2 = window2.getDecorView();
        decorView2.getClass();
        decorView2.setTag(2131034225, this);

        Window window3 = getWindow();
        window3.getClass();
        View decorView3 = window3.getDecorView();
        decorView3.getClass();
        decorView3.setTag(2131034223, this);
    }

    @Override
    public final LifecycleRegistry getViewModelStoreOwner() {
        return getViewModelStore();
    }

    /**
     * Back presses go to the dispatcher held in onBackPressedDispatcher. Dialog's own handling
     * runs only through callSuperOnBackPressed.
     */
    @Override
    public final void onBackPressed() {
        ((OnBackPressedDispatcher) onBackPressedDispatcher.getValue()).onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getOnBackInvokedDispatcher exists from API 33, so older devices skip handing it to the
        // lifecycle holder.
        if (Build.VERSION.SDK_INT >= 33) {
            LifecycleHolder holder = getLifecycleHolder();
            OnBackInvokedDispatcher invokedDispatcher = getOnBackInvokedDispatcher();
            invokedDispatcher.getClass();
            holder.setOnBackInvokedDispatcher(invokedDispatcher);
        }
        // Saved state is restored before ON_CREATE is sent to the registry.
        savedStateRegistryController.performRestore(savedInstanceState);
        getViewModelStore().handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle outState = super.onSaveInstanceState();
        outState.getClass();
        // Saves into the Bundle Dialog produced, so Dialog's own state and the controller's share
        // one Bundle.
        savedStateRegistryController.performSave(outState);
        return outState;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart sends ON_RESUME straight away, with no separate start event.
        getViewModelStore().handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public final void onStop() {
        // ON_DESTROY is sent before the field is cleared. Clearing first would make
        // getViewModelStore create a new registry and deliver the event to that one instead.
        getViewModelStore().handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        viewModelStore = null;
        super.onStop();
    }

    @Override
    public final void setContentView(final View view) {
        view.getClass();
        setupDecorViewTags();
        super.setContentView(view);
    }

    @Override
    public final void setContentView(final int layoutResID) {
        // The resource-id overload has no object to null-check, so it tags the decor view
        // immediately.
        setupDecorViewTags();
        super.setContentView(layoutResID);
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams params) {
        view.getClass();
        setupDecorViewTags();
        super.setContentView(view, params);
    }

    public LifecycleDialog(final ContextThemeWrapper context) {
        // Passes theme argument 0 to Dialog.
        super(context, 0);
        // The byte arguments pick the callback and initializer variants. The two LazyInitializers
        // differ only in 0 versus 1.
        SavedStateRestarter restarter = new SavedStateRestarter(this, new RestartCallback(this, (byte) 11));
        savedStateRegistryController = new ViewModelHolder(restarter);
        LazyInitializer lazyInitializer = new LazyInitializer(this, (byte) 0);
        onBackPressedDispatcher = new LazyValue(lazyInitializer);
        LazyInitializer value = new LazyInitializer(this, (byte) 1);
        lifecycleHolder = new LazyValue(value);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
