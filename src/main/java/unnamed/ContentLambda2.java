/*
 * Holds every argument of one SecurityIconCache.render call so the call can be replayed as a
 * two-argument function. invoke takes the Composer and a boxed Integer, rebuilds the changed flags
 * from the stored flags and renders with the captured values.
 */
package unnamed;

public final class ContentLambda2 implements Function2 {
    public final ContentNavigator navigator;
    public final UiState uiState;
    public final boolean enabled;
    public final Callbacks callbacks;
    public final ActionList actions;
    public final ColorSet colors;
    public final boolean visible;
    public final ModifierState modifier;
    public final Function1 onEvent;
    public final int flags;
    public final short layoutKind;
    public final ContentViewModel viewModel;

    public ContentLambda2(ContentNavigator navigator, ContentViewModel viewModel, UiState uiState, boolean enabled, Callbacks callbacks, ActionList actions, ColorSet colors, boolean visible, ModifierState modifier, Function1 onEvent, int flags, int layoutKind) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.enabled = enabled;
        this.callbacks = callbacks;
        this.actions = actions;
        this.colors = colors;
        this.visible = visible;
        this.modifier = modifier;
        this.onEvent = onEvent;
        this.flags = flags;
        // The int is narrowed to a short, so values outside the short range wrap; 70000, for
        // example, is stored as 4464.
        this.layoutKind = (short) layoutKind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The boxed Integer argument is otherwise unused; only the stored flags, with bit 1 forced
        // on (4 becomes 5, 5 stays 5), feed updateChangedFlags.
        int $composer = ResourceIds.updateChangedFlags(this.flags | 1);
        SecurityIconCache.render(navigator, viewModel, uiState, enabled, callbacks, actions, colors, visible, modifier, onEvent, composer, $composer, layoutKind);
        return Unit.INSTANCE;
    }
}
