package unnamed;

import androidx.compose.runtime.PausableMonotonicFrameClock;
import androidx.compose.runtime.Recomposer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * compose-ui's window recomposer lifecycle observer. Create starts the recomposer's run loop,
 * start resumes the paused frame clocks, stop pauses the recomposer's clock, and destroy cancels
 * the recomposer.
 */
public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final CoroutineScope scope;
    public final PausableMonotonicFrameClock pendingHolder;
    public final Recomposer viewModel;
    public final Ref.ObjectRef lifecycleOwner;

    public LifecycleEventHandler(
        CoroutineScope scope,
        PausableMonotonicFrameClock pendingHolder,
        Recomposer viewModel,
        Ref.ObjectRef lifecycleOwner
    ) {
        this.scope = scope;
        this.pendingHolder = pendingHolder;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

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
                // Resuming opens the clock's latch, so the frame waiters queued while it was
                // paused go on.
                if (pendingHolder != null) {
                    pendingHolder.resume();
                }

                // Only a recomposer whose frame clock was paused by ON_STOP has anything to resume.
                viewModel.resumeCompositionFrameClock();
                return;
            }

            case ON_STOP: {
                viewModel.pauseCompositionFrameClock();
                return;
            }

            case ON_DESTROY:
                viewModel.cancel();
                return;

            // These events need no action.
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                return;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
