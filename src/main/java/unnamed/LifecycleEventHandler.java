package unnamed;

import java.util.ArrayList;

/**
 * Maps lifecycle events to pending work. Create starts a task, start releases waiters, stop marks
 * the model stopped, and destroy tears it down.
 */
public final class LifecycleEventHandler implements LifecycleObserver {
    public final CoroutineScope2 scope;
    public final PendingHolder pendingHolder;
    public final ViewHolderJob viewModel;
    public final LongRef lifecycleOwner;

    public LifecycleEventHandler(
        CoroutineScope2 scope,
        PendingHolder pendingHolder,
        ViewHolderJob viewModel,
        LongRef lifecycleOwner
    ) {
        this.scope = scope;
        this.pendingHolder = pendingHolder;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {

        switch (event) {
            case ON_CREATE:
                CoroutineBuilders.launch(
                    scope,
                    null,
                    new MatrixSuspendTask(
                        lifecycleOwner,
                        viewModel,
                        source, this,
                        null,
                        (byte) 24
                    ),
                    1
                );
                return;

            case ON_START: {
                if (pendingHolder != null) {
                    LoadMoreWrapper baseLazyGridWrapper = (LoadMoreWrapper) pendingHolder.wrapper;
                    // Under the lock the queue is swapped with the spare list, so waiters added
                    // while resuming land in a fresh list. Setting paused first makes a later
                    // ON_START skip the drain.
                    synchronized (baseLazyGridWrapper.lock) {
                        if (!baseLazyGridWrapper.paused) {
                            ArrayList queued = (ArrayList) baseLazyGridWrapper.queued;
                            baseLazyGridWrapper.queued = (ArrayList) baseLazyGridWrapper.spare;
                            baseLazyGridWrapper.spare = queued;
                            baseLazyGridWrapper.paused = true;
                            int size = queued.size();
                            for (int i = 0; i < size; i++) {
                                ((Continuation) queued.get(i)).resumeWith(Unit.INSTANCE);
                            }

                            // Cleared so it can serve as the next spare list.
                            queued.clear();
                        }
                    }
                }

                ContinuationHandle continuation = null;

                ViewHolderJob homeViewModel = viewModel;
                synchronized (homeViewModel.lock) {
                    // The stopped flag is reset and the continuation taken under one lock, so a
                    // concurrent ON_STOP cannot interleave. Only a stopped model yields a
                    // continuation.
                    if (homeViewModel.stopped) {
                        homeViewModel.stopped = false;
                        continuation = homeViewModel.takeContinuation();
                    }
                }

                // Resumed outside the lock.
                if (continuation != null) {
                    ((ResumableContinuation) continuation).resumeWith(Unit.INSTANCE);
                }

                return;
            }

            case ON_STOP: {
                ViewHolderJob homeViewModel = viewModel;
                synchronized (homeViewModel.lock) {
                    homeViewModel.stopped = true;
                }
                return;
            }

            case ON_DESTROY:
                viewModel.destroy();
                return;

            // These events need no action.
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                return;

            default:
                Logger2.unreachable();
        }
    }
}
