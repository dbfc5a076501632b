/*
 * No-argument action that reads two states and passes their values to a two-argument callback;
 * kind decides how the values are read.
 */
package unnamed;

public final class StateCallbackAction implements ComposeFunction0 {
    public final byte kind;
    public final BinaryFunction callback;
    public final WritableState key1;
    public final WritableState key2;

    public StateCallbackAction(final BinaryFunction callback, final WritableState key1, final WritableState key2, final byte b) {
        this.kind = b;
        this.callback = callback;
        this.key1 = key1;
        this.key2 = key2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Any non-zero kind passes key1 trimmed with TextOps.trim and key2 as a Boolean.
                final String trimmed = TextOps.trim((String)this.key1.getValue()).toString();
                final Boolean value = (Boolean)this.key2.getValue();
                this.callback.invoke(trimmed, value);
                return UnitResult.INSTANCE;
            }
            case 0: {
                // Kind 0 passes both values as untrimmed Strings.
                this.callback.invoke((String)this.key1.getValue(), (String)this.key2.getValue());
                return UnitResult.INSTANCE;
            }
        }
    }
}
