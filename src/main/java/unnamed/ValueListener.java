package unnamed;

public final class ValueListener implements eg0 {
    public final eg0 callback;
    public final byte kind;
    public final TextLayoutHolder state;

    public ValueListener(TextLayoutHolder state, eg0 callback, byte kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = kind;
        eg0 callback = this.callback;
        TextLayoutHolder holder = this.state;
        switch (b) {
            // Stores the layout result and forwards it to the callback; either of them may be
            // null.
            case 0:
                ug2 result = (ug2) obj;
                if (holder != null) {
                    holder.layoutResult.setValue(result);
                }
                if (callback != null) {
                    callback.invoke(result);
                }
                return em2.a;
            default:
                // holder must not be null here. The returned action removes the callback again
                // when run.
                holder.layoutCallbacks.add(callback);
                return new ActionRunnable3(holder, callback, (byte) 5);
        }
    }
}
