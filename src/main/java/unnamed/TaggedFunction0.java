/*
 * Bundles a session, room id, context, callback and coroutine scope into a no-argument function.
 * When invoked, it passes all of them to MatrixUtils.launch together with a suspending action
 * chosen by $id$. The four constructors differ in parameter order and fix the id as 1, 4, an
 * explicit byte, or 0. Each call returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class TaggedFunction0 implements Function0 {

    /**
     * Set by the constructor; any id outside 0–3 falls to the default branch.
     */
    public final byte $id$;
    public final MatrixSession session;
    public final RoomId summary;
    public final Function0 callback;
    public final CoroutineScope scope;
    public final Context context;

    public TaggedFunction0(Function0 callback, CoroutineScope scope, MatrixSession session, RoomId summary, Context context) {
        this.$id$ = 1;
        this.callback = callback;
        this.scope = scope;
        this.session = session;
        this.summary = summary;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.$id$;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Id 0 builds its action from the room id and the context.
                MatrixUtils.launch(this.callback, this.scope, this.session, this.summary, this.context, new RoomSuspendAction(this.summary, this.context, null, (byte) 3));
                return unit;
            case 1:
                MatrixUtils.launch(this.callback, this.scope, this.session, this.summary, this.context, new SessionActionCoroutine(2, null, (byte) 1));
                return unit;
            case 2:
                MatrixUtils.launch(this.callback, this.scope, this.session, this.summary, this.context, new StartRoomAction(this.summary, null, (byte) 0));
                return unit;
            case 3:
                MatrixUtils.launch(this.callback, this.scope, this.session, this.summary, this.context, new StartRoomAction(this.summary, null, (byte) 1));
                return unit;
            default:
                // Reached for id 4 and for any other id outside 0–3.
                MatrixUtils.launch(this.callback, this.scope, this.session, this.summary, this.context, new SuspendingTask(this.session, this.summary, null, (byte) 23));
                return unit;
        }
    }

    public TaggedFunction0(MatrixSession session, RoomId summary, Function0 callback, CoroutineScope scope, Context context) {
        this.$id$ = 4;
        this.session = session;
        this.summary = summary;
        this.callback = callback;
        this.scope = scope;
        this.context = context;
    }

    /**
     * Only this constructor takes the id as an argument, so it is the only way to get ids 2 and 3.
     */
    public TaggedFunction0(RoomId roomSummary, Function0 function0, CoroutineScope launchScope, MatrixSession matrixSession, Context context, byte b) {
        this.$id$ = b;
        this.summary = roomSummary;
        this.callback = function0;
        this.scope = launchScope;
        this.session = matrixSession;
        this.context = context;
    }

    public TaggedFunction0(RoomId summary, Context context, Function0 callback, CoroutineScope scope, MatrixSession session) {
        this.$id$ = 0;
        this.summary = summary;
        this.context = context;
        this.callback = callback;
        this.scope = scope;
        this.session = session;
    }
}
