/*
 * Forwards each recovery-state update from the Matrix SDK to the owning session's recoveryState
 * by setting its value; a null update throws at getClass.
 */
package unnamed;

import org.gallarel.rustcomponents.sdk.RecoveryState;

public final class RecoveryStateListener implements org.gallarel.rustcomponents.sdk.RecoveryStateListener {
    public RecoveryStateListener(MatrixSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpdate(RecoveryState firstArg) {
        firstArg.getClass();
        this.owner.getRecoveryState().setValue(firstArg);
    }

    public final MatrixSession owner;
}
