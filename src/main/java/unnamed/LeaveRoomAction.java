/*
 * No-argument action that dismisses a dialog by setting its state to null, then launches a
 * LeaveRoomTask for the room, member and context in the given scope. Mode 0 runs the task in its
 * mode 0 and every other mode runs it in mode 1.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import org.gallarel.rustcomponents.sdk.Room;
import org.gallarel.rustcomponents.sdk.RoomMember;

public final class LeaveRoomAction implements Action2 {
    public final byte mode;

    public final CoroutineScope scope;
    public final MutableState dialogState;
    public final Room room;
    public final RoomMember member;
    public final Context context;

    public LeaveRoomAction(CoroutineScope scope, MutableState dialogState, Room room, RoomMember member, Context context, byte mode) {
        this.mode = mode;
        this.scope = scope;
        this.dialogState = dialogState;
        this.room = room;
        this.member = member;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The dialog state is cleared before the launch, so the dialog closes without
                // waiting for the coroutine.
                dialogState.setValue(null);
                CoroutineBuilders.launch(scope, null, new LeaveRoomTask(room, member, context, null, (byte) 0), 3);
                return Unit.INSTANCE;
            }
            // Differs from mode 0 only in the mode byte handed to LeaveRoomTask.
            default: {
                dialogState.setValue(null);
                CoroutineBuilders.launch(scope, null, new LeaveRoomTask(room, member, context, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
