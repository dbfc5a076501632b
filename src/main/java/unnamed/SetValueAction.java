/*
 * Sets a MutableState to a fixed EventItem and returns Unit. Both branches of the id switch do the
 * same thing, so the id does not change what happens.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final byte id;
    public final EventItem value;
    public final MutableState state;

    public SetValueAction(EventItem eventItem, MutableState mutableState, byte b) {
        this.id = b;
        this.value = eventItem;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        EventItem eventItem = this.value;
        // Every id, 0 or any other, sets the state; calling it again sets the same item again.
        switch (this.id) {
            case 0:
                mutableState.setValue(eventItem);
                break;
            default:
                mutableState.setValue(eventItem);
                break;
        }
        return unit;
    }
}
