/*
 * One-argument callback bound to a RoomTimeline and a list item, with a mode byte. Modes 0 and 1
 * take a reaction string and launch a ToggleReactionAction on the item's event id. Any other mode
 * takes a message string and launches a RoomSendLambda on the item's transaction id.
 */
package unnamed;

import app.poppy.core.timeline.RoomTimeline;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.gallarel.rustcomponents.sdk.EventOrTransactionId;

public final class SendEventAction implements Function1 {
    public final byte mode;
    public final RoomTimeline scope;
    public final ListItemWithAction eventState;

    public SendEventAction(ListItemWithAction eventState, RoomTimeline scope) {
        // This constructor fixes mode 2, the send path.
        this.mode = 2;
        this.eventState = eventState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                String reaction = (String) arg;
                EventOrTransactionId eventId = eventState.eventId;
                // The reaction is toggled through the timeline's launchAction, so the work runs
                // there and this call returns at once.
                scope.launchAction(new ToggleReactionAction(scope, eventId, reaction, null, (byte) 3));
                return Unit.INSTANCE;
            }
            case 1: {
                String reaction = (String) arg;
                EventOrTransactionId eventId = eventState.eventId;
                scope.launchAction(new ToggleReactionAction(scope, eventId, reaction, null, (byte) 3));
                return Unit.INSTANCE;
            }
            default: {
                String msg = (String) arg;
                String transactionId = eventState.transactionId;
                // Nothing is launched when the item has no transaction id, and Unit is still
                // returned.
                if (transactionId != null) {
                    scope.launchAction(new RoomSendLambda(scope, transactionId, msg, null, (byte) 1));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 0 or 1 toggles a reaction, and any other value sends.
     */
    public SendEventAction(RoomTimeline scope, ListItemWithAction eventState, byte mode) {
        this.mode = mode;
        this.scope = scope;
        this.eventState = eventState;
    }
}
