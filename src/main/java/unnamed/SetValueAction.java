package unnamed;

/**
 * Writes value into state each time it is invoked.
 */
public final class SetValueAction implements ComposeFunction0 {
    public final byte id;
    public final EventItem value;
    public final g81 state;

    public SetValueAction(EventItem eventItem, g81 mutableState, byte b) {
        this.id = b;
        this.value = eventItem;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        em2 unit = em2.a;
        g81 mutableState = this.state;
        EventItem eventItem = this.value;
        // Both branches store the same value, so every id has the same effect.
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
