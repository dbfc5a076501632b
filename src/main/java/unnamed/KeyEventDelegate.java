/*
 * Key-event modifier node that forwards pre-dispatch and regular key events to two optional
 * handlers, each receiving a KeyEventWrapper around the event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventDelegate extends ModifierNode implements KeyEventListener {

    public Function1 preKeyHandler;

    public Function1 keyHandler;

    @Override
    public final boolean onPreKeyEvent(KeyEvent event) {
        Function1 handler = preKeyHandler;
        // A null handler yields false; otherwise its Boolean result is unboxed, so a handler
        // returning null throws NullPointerException.
        if (handler != null) {
            KeyEventWrapper wrapper = new KeyEventWrapper(event);
            return ((Boolean) handler.invoke(wrapper)).booleanValue();
        } else {
            return false;
        }
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        Function1 handler = keyHandler;
        if (handler != null) {
            KeyEventWrapper wrapper = new KeyEventWrapper(event);
            return ((Boolean) handler.invoke(wrapper)).booleanValue();
        } else {
            return false;
        }
    }
}
