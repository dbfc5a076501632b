/*
 * Provides one disposal object whose dispose() runs one of several cleanup actions, chosen by the
 * kind byte given at construction. The target and argument are cast to whatever types that kind
 * expects. Cleanups covered include releasing registered resources and notifying listeners,
 * unregistering listeners or callbacks, clearing a current state or pending press, removing
 * transition animations, and detaching window-inset listeners once a view's attach count reaches
 * zero. ValueListener creates kind 5 so that disposal removes the text layout callback it added.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function1;

public final class ActionRunnable3 implements DisposableEffectResult {
    /**
     * Interpreted according to kind, like target; passing a type that does not match the kind
     * fails with ClassCastException when dispose() runs.
     */
    public final Object argument;
    /**
     * Selects the dispose() branch: 0 to 8 each have a case, and any other value, including
     * negative bytes, runs the default view-tracker branch.
     */
    public final byte kind;
    public final Object target;

    public ActionRunnable3(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        byte kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                TaskOutcome outcome = (TaskOutcome) target;
                CleanupRequest request = (CleanupRequest) argument;
                // Failure is checked first, so when both failure and success are set only the
                // failure handler runs and no resources are released.
                if (outcome.failure != null) {
                    request.failureHandler.invoke();
                    return;
                }
                if (outcome.success != null) {
                    CleanupRegistry registry = request.registry;
                    ArrayList listeners = registry.listeners;
                    CopyOnWriteArrayList closeables = registry.closeables;
                    // A CopyOnWriteArrayList iterator walks a snapshot taken at this point, so
                    // closing an entry cannot disturb the loop.
                    Iterator it = closeables.iterator();
                    // Release every registered resource with the release call of its type
                    while (it.hasNext()) {
                        Object autoCloseable = it.next();
                        if (autoCloseable instanceof AutoCloseable) {
                            try {
                                ((AutoCloseable) autoCloseable).close();
                            } catch (Exception e) {
                                // The checked exception leaves unwrapped and the loop stops, so
                                // later entries are not released and neither list is cleared.
                                throw sneakyThrow(e);
                            }
                        } else if (autoCloseable instanceof ExecutorService) {
                            ExecutorService executorService = (ExecutorService) autoCloseable;
                            // The common pool is skipped because shutting it down has no effect,
                            // and waiting for it to terminate would not return.
                            if (executorService != ForkJoinPool.commonPool()) {
                                boolean terminated = executorService.isTerminated();
                                if (!terminated) {
                                    executorService.shutdown();
                                    boolean interrupted = false;
                                    // Waits one day at a time until the executor terminates. The
                                    // first interrupt escalates to shutdownNow(), and later
                                    // interrupts only retry the wait.
                                    while (!terminated) {
                                        try {
                                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                        } catch (InterruptedException ignored) {
                                            if (!interrupted) {
                                                executorService.shutdownNow();
                                                interrupted = true;
                                            }
                                        }
                                    }
                                    // Restores the interrupt status consumed by the catch so the
                                    // caller can still see the interruption.
                                    if (interrupted) {
                                        Thread.currentThread().interrupt();
                                    }
                                }
                            }
                        } else if (autoCloseable instanceof TypedArray) {
                            ((TypedArray) autoCloseable).recycle();
                        } else if (autoCloseable instanceof MediaMetadataRetriever) {
                            try {
                                ((MediaMetadataRetriever) autoCloseable).release();
                            } catch (java.io.IOException e) {
                                // Declared since API 29; rethrown unwrapped like close() above.
                                throw sneakyThrow(e);
                            }
                        } else {
                            // Any type not matched above throws IllegalArgumentException, which
                            // aborts the rest of the release loop the same way a close failure
                            // does.
                            if (!(autoCloseable instanceof MediaDrm)) {
                                throw new IllegalArgumentException();
                            }
                            ((MediaDrm) autoCloseable).release();
                        }
                    }
                    // Listeners are notified only after every resource has been released, and both
                    // lists are emptied so a later dispose finds nothing left to do.
                    closeables.clear();
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((CleanupListener) listeners.get(i)).onCleanup();
                    }
                    listeners.clear();
                    return;
                }
                // An outcome with neither failure nor success reaches CoroutineIntrinsics.fail
                // with "Unreachable".
                CoroutineIntrinsics.fail("Unreachable");
                return;
            case 1:
                ListenerRegistration registration = (ListenerRegistration) target;
                RegisteredListener registeredListener = (RegisteredListener) argument;
                registration.source.removeListener(registeredListener);
                return;
            case 2:
                ((RestorerHolder) target).restorer.unregister(argument);
                return;
            case 3:
                ContentStateHolder holder = (ContentStateHolder) target;
                ContentState contentState = (ContentState) argument;
                // The identity check clears the holder only if this effect's state is still
                // current, so a newer state installed in between is left alone.
                if (holder.current == contentState) {
                    holder.current = null;
                    holder.currentState.setValue(null);
                    return;
                }
                return;
            case 4:
                MutableState pending = (MutableState) target;
                PressInteraction.Press touchSource = (PressInteraction.Press) pending.getValue();
                // A pending press is replaced by a wrapped interaction, which is emitted when a
                // source exists, and then cleared so a repeated dispose emits nothing; the tryEmit
                // result is ignored.
                if (touchSource != null) {
                    DelegatingWrapper delegatingWrapper = new DelegatingWrapper(touchSource);
                    MutableInteractionSource clientHolder = (MutableInteractionSource) argument;
                    if (clientHolder != null) {
                        clientHolder.tryEmit(delegatingWrapper);
                    }
                    pending.setValue(null);
                    return;
                }
                return;
            case 5:
                ((TextLayoutHolder) target).layoutCallbacks.remove((Function1) argument);
                return;
            case 6:
                ((Transition) target).removeTransition$animation_core((Transition) argument);
                return;
            case 7:
                Transition node = (Transition) target;
                EntryRecord record = (EntryRecord) ((KeyedStateHolder) argument).stateRef.getValue();
                // When the keyed state holds no record, there is no animation to remove.
                if (record != null) {
                    node.removeAnimation$animation_core(record.entry);
                    return;
                }
                return;
            case 8:
                ((Transition) target).removeAnimation$animation_core((Transition.TransitionAnimationState) argument);
                return;
            default:
                AttachedViewTracker tracker = (AttachedViewTracker) target;
                View view = (View) argument;
                // Reference count of attachments: for example 2 becomes 1 and the listeners stay,
                // while 1 becomes 0 and the inset listener, animation callback and attach-state
                // listener are all removed.
                int count = tracker.attachCount - 1;
                tracker.attachCount = count;
                if (count == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null);
                    ViewCompat.setWindowInsetsAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(tracker.attachStateListener);
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable propagates as-is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
