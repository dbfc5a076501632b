/*
 * Builds a no-argument click handler that sets a shared MutableState to TRUE and launches a
 * RoomMembershipToggle coroutine in the captured scope. The store, the RoomId, the Context and
 * that same state are passed along to the coroutine. Type 0 gives the toggle mode 0, and every
 * other value gives mode 1.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class OnClickLauncher implements Function0 {
    public final byte type;
    public final CoroutineScope scope;
    public final MutableState state;
    public final MatrixSession store;
    public final RoomId preferences;
    public final Context context;

    public OnClickLauncher(CoroutineScope coroutineScope, MutableState mutableState, MatrixSession matrixSession, RoomId roomSummary, Context context, byte type) {
        this.type = type;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.store = matrixSession;
        this.preferences = roomSummary;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        Boolean bool = Boolean.TRUE;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        CoroutineScope $this$invoke = coroutineScope;
        MutableState mutableState = this.state;
        MutableState processing = mutableState;
        switch (type) {
            case 0:
                // The state is written before launch is called, and the state object itself goes
                // to the coroutine; each invoke starts a new coroutine.
                processing.setValue(bool);
                CoroutineBuilders.launch$default($this$invoke, null, new RoomMembershipToggle(this.store, this.preferences, this.context, processing, null, (byte) 0), 3);
                break;
            // Any type other than 0, negative byte values included, lands here and differs from
            // case 0 only in the mode byte.
            default:
                processing.setValue(bool);
                CoroutineBuilders.launch$default($this$invoke, null, new RoomMembershipToggle(this.store, this.preferences, this.context, processing, null, (byte) 1), 3);
                break;
        }

        return unit;
    }
}
