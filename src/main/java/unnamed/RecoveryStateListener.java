/*
 * Forwards each recovery-state update from the Matrix SDK to the owning session's recoveryState
 * via updateState with a null first argument; a null update throws at getClass.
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
        this.owner.recoveryState.updateState(null, firstArg);
    }

    public final MatrixSession owner;
}
