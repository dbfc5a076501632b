package unnamed;

import java.util.ArrayList;

import androidx.compose.runtime.DisposableEffectResult;

import org.gallarel.rustcomponents.sdk.TaskHandle;

/**
 * Cancels every TaskHandle in the shared list when the effect is disposed. All kinds behave
 * identically.
 */
public final class TaskHandleCanceller implements DisposableEffectResult {
    public final byte kind;
    public final ArrayList handles;

    public TaskHandleCanceller(ArrayList handles, byte kind) {
        this.kind = kind;
        this.handles = handles;
    }

    @Override
    public final void dispose() {
        byte runnableType = this.kind;
        ArrayList operations = this.handles;

        switch (runnableType) {
            case 0: {
                // Size is read when dispose() runs, so handles added to the list before then are
                // cancelled too. An element that is not a TaskHandle throws and leaves later ones
                // uncancelled. The list is never cleared, so a second call cancels again.
                int size = operations.size();
                for (int i = 0; i < size; i++) {
                    Object o = operations.get(i);
                    ((TaskHandle)o).cancel();
                }
                return;
            }
            case 1: {
                int size = operations.size();
                for (int i = 0; i < size; i++) {
                    Object o = operations.get(i);
                    ((TaskHandle)o).cancel();
                }
                return;
            }
            default: {
                int size = operations.size();
                for (int i = 0; i < size; i++) {
                    Object o = operations.get(i);
                    ((TaskHandle)o).cancel();
                }
            }
        }
    }
}
