/*
 * Pointer input handler whose kind picks one of three gesture routines. target and key1 are cast
 * to the types that routine needs, so they must match the kind.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final byte kind;
    public final Object target;
    public final Object key1;

    public PointerGestureHandler(final Object target, final Object key1, final byte b) {
        this.kind = b;
        this.target = target;
        this.key1 = key1;
    }

    @Override
    public final Object invoke(final PointerScope scope, final SuspendContinuation continuation) {
        final UnitResult instance = UnitResult.INSTANCE;
        // A routine may return this marker to suspend. It is passed back unchanged so the caller
        // suspends too; any completed result is replaced with Unit.
        final SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0: {
                // Kind 0 runs a DeleteDeviceSession block through ClientCalls.runScoped.
                final Object o = ClientCalls.runScoped(new DeleteDeviceSession(scope, (GestureTarget)this.target, (GestureConfig)this.key1, null), continuation);
                return (o == suspended) ? o : instance;
            }
            case 1: {
                final PressCallbacks callbacks = new PressCallbacks((PressTarget)this.target, (WritableState)this.key1);
                // Kind 1 wraps press callbacks in a GestureLoop run by awaitGestures.
                final Object o = PointerInputs.awaitGestures(scope, new GestureLoop(callbacks, null), continuation);
                return (o == suspended) ? o : instance;
            }
            default: {
                // Every other kind runs a GestureTask built with kind 2.
                final Object o = PointerInputs.awaitGestures(scope, new GestureTask((ContentState)this.target, (HandleModifier)this.key1, null, (byte)2), continuation);
                return (o == suspended) ? o : instance;
            }
        }
    }
}
