/*
 * Captures seven values at construction. When invoked with a composer and change flags, it passes
 * them unchanged to SecurityIconCache.scaffold, or skips the group when shouldExecute returns
 * false.
 */
package unnamed;

public final class ComposableWrapper implements Function2 {
    public final Function2 bodyContent;
    public final Function2 bottomBar;
    public final byte contentType;
    public final ComposableLambdaImpl leadingContent;
    public final ScaffoldState scaffoldState;
    public final Function2 snackbarHost;
    public final ComposableLambdaImpl trailingContent;

    public ComposableWrapper(int i, ComposableLambdaImpl leadingContent, ComposableLambdaImpl trailingContent, Function2 snackbarHost, Function2 bodyContent, ScaffoldState scaffoldState, Function2 bottomBar) {
        // The int is narrowed to a byte, so values outside -128 to 127 wrap; for example, 300
        // becomes 44.
        this.contentType = (byte) i;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.snackbarHost = snackbarHost;
        this.bodyContent = bodyContent;
        this.scaffoldState = scaffoldState;
        this.bottomBar = bottomBar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The first shouldExecute argument is false only when the low two flag bits equal 2, as
        // with flags 2 or 6; flags 0, 1 or 3 give true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Function2 bottomBar = this.bottomBar;
            SecurityIconCache.scaffold(this.contentType, this.leadingContent, this.trailingContent, this.snackbarHost, this.bodyContent, this.scaffoldState, bottomBar, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
