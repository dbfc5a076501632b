/*
 * Serves as a text layout callback in one of two modes, chosen by kind. Kind 0 stores each layout
 * result in the holder's state and forwards it to the wrapped callback. Any other kind registers
 * the callback with the holder and returns an ActionRunnable3 of kind 5, whose dispose() removes
 * it again.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueListener implements Function1 {
    public final Function1 callback;
    public final byte kind;
    public final TextLayoutHolder state;

    public ValueListener(TextLayoutHolder state, Function1 callback, byte kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = kind;
        Function1 callback = this.callback;
        TextLayoutHolder holder = this.state;
        switch (b) {
            case 0:
                TextLayoutResult result = (TextLayoutResult) obj;
                // Holder and callback are each optional in this mode; whichever is null is simply
                // skipped.
                if (holder != null) {
                    holder.layoutResult.setValue(result);
                }
                if (callback != null) {
                    callback.invoke(result);
                }
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, this path requires a non-null holder, and the returned disposal
                // removes exactly the callback added here.
                holder.layoutCallbacks.add(callback);
                return new ActionRunnable3(holder, callback, (byte) 5);
        }
    }
}
