/*
 * No-argument action that sets its state flag to true, then launches a SessionStartTask in the
 * task scope. The task receives the session, the error channel, the context and the other state
 * holders.
 */
package unnamed;

import android.content.Context;

public final class StartSessionAction implements ComposeFunction0 {
    public final WritableState error;
    public final MatrixSession session;
    public final WritableState key1;
    public final WritableState key2;
    public final ErrorChannel key3;
    public final Context key4;
    public final WritableState key5;
    public final WritableState key6;
    public final TaskScope s;
    public final WritableState state;

    /**
     * The constructor parameter order differs from the field order; fields are assigned by name.
     */
    public StartSessionAction(final ErrorChannel key3, final TaskScope s, final MatrixSession matrixSession, final WritableState state, final WritableState key1, final WritableState error, final WritableState key2, final WritableState key6, final WritableState key5, final Context key4) {
        this.s = s;
        this.state = state;
        this.session = matrixSession;
        this.key3 = key3;
        this.key4 = key4;
        this.key1 = key1;
        this.error = error;
        this.key2 = key2;
        this.key6 = key6;
        this.key5 = key5;
    }

    @Override
    public final Object invoke() {
        // Set before the launch, so the flag is already true when invoke returns; the task
        // receives this same state object.
        this.state.setValue(Boolean.TRUE);
        CoroutineBuilders.launch(this.s, null, new SessionStartTask(this.session, this.key3, this.key4, this.key1, this.error, this.key2, this.key6, this.key5, this.state, null), 3);
        return UnitResult.INSTANCE;
    }
}
