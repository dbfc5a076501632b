/*
 * One-argument callback that turns a UI value into a room task and starts it with
 * RoomScreens.launchRoomAction, passing the shared scope, session, s, context and state. Which
 * task is built depends on kind, and kind is fixed by the constructor used.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import org.gallarel.rustcomponents.sdk.Room;

public final class RoomAction implements Function1 {
    public final byte kind;
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final MatrixSession session;
    public final Room room;
    public final String s;
    public final MutableState state;

    /**
     * The two constructors differ only in parameter order: coroutineScope second gives kind 1,
     * context second gives kind 0.
     */
    public RoomAction(final Room room, final CoroutineScope coroutineScope, final MatrixSession session, final String s, final Context context, final MutableState state) {
        this.kind = 1;
        this.room = room;
        this.coroutineScope = coroutineScope;
        this.session = session;
        this.s = s;
        this.context = context;
        this.state = state;
    }

    public RoomAction(final Room room, final Context context, final CoroutineScope coroutineScope, final MatrixSession session, final String s, final MutableState state) {
        this.kind = 0;
        this.room = room;
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.session = session;
        this.s = s;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a String, which a RoomContextTask built with kind 2 carries.
                final String text = (String) o;
                final RoomContextTask task = new RoomContextTask(this.room, text, this.context, null, (byte) 2);
                RoomScreens.launchRoomAction(this.coroutineScope, this.session, this.s, this.context, this.state, task);
                return result;
            }
            default: {
                // Other kinds expect a Boolean; a null argument fails on unboxing with a
                // NullPointerException.
                final boolean enabled = (Boolean) o;
                final RoomStateUpdater updater = new RoomStateUpdater(this.room, enabled, null, (byte) 0);
                RoomScreens.launchRoomAction(this.coroutineScope, this.session, this.s, this.context, this.state, updater);
                return result;
            }
        }
    }
}
