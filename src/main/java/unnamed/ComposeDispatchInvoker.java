/*
 * Holds every argument of one TextFieldHelper.TextField call so the call can be replayed later
 * through the two-argument BinaryFunction interface. invoke casts its first argument to a
 * ComposeContext, ignores the second, passes the stored values back unchanged and returns the
 * shared unit value.
 */
package unnamed;

public final class ComposeDispatchInvoker implements BinaryFunction {
    public final String text;
    public final UnaryFunction onTextChange;
    public final UiModifier modifier;
    public final boolean enabled;
    public final DensitySpec density;
    public final KeyboardConfig keyboardOptions;
    public final TextTransform transformation;
    public final boolean singleLine;
    public final int maxLines;
    /**
     * Taken in and handed back as an int but stored as a boolean: any nonzero constructor argument
     * becomes true, and invoke sends 1 for true and 0 for false, so an input of 5 is replayed as
     * 1.
     */
    public final boolean readOnly;
    public final InteractionTracker interactionSource;
    public final UnaryFunction onLayout;
    public final ClientHolder clientHolder;
    public final SolidBrush cursorBrush;
    public final ComposableLambdaInvoker content;

    /**
     * The trailing flags parameter is neither stored nor read.
     */
    public ComposeDispatchInvoker(String text, UnaryFunction onTextChange, UiModifier modifier, boolean enabled, DensitySpec density, KeyboardConfig keyboardOptions, TextTransform transformation, boolean singleLine, int maxLines, int readOnly, InteractionTracker interactionSource, UnaryFunction onLayout, ClientHolder clientHolder, SolidBrush cursorBrush, ComposableLambdaInvoker content, int flags) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.density = density;
        this.keyboardOptions = keyboardOptions;
        this.transformation = transformation;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.readOnly = readOnly != 0;
        this.interactionSource = interactionSource;
        this.onLayout = onLayout;
        this.clientHolder = clientHolder;
        this.cursorBrush = cursorBrush;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // The changed-flags value is always computed from the constant 1 and not from this
        // object's fields, so every replay passes the same value.
        int updateChangedFlags = Utils.updateChangedFlags(1);
        TextFieldHelper.TextField(this.text, this.onTextChange, this.modifier, this.enabled, this.density, this.keyboardOptions, this.transformation, this.singleLine, this.maxLines, this.readOnly ? 1 : 0, this.interactionSource, this.onLayout, this.clientHolder, this.cursorBrush, this.content, composer, updateChangedFlags);
        return UnitValue.VALUE;
    }
}
