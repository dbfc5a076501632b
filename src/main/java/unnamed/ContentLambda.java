/*
 * Composable content lambda that dispatches on kind to one of three render calls, passing the five
 * captured values, the composer and derived flags. Kind 0 calls x9.content, kind 1
 * ComposableHelper.invokeContent, and any other kind bs0.renderContent; every branch returns Unit.
 * The changed argument is only cast to Integer as a check, so a value of another type throws
 * ClassCastException and null throws NullPointerException; its number is never used.
 */
package unnamed;

public final class ContentLambda implements Function2 {
    /**
     * The five Object fields are cast to different types in each branch, so the values given to
     * the constructor must match the kind.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int flags;

    public ContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                // flags | 1 sets bit 0 before the value goes through
                // ResourceIds.updateChangedFlags, e.g. flags 6 becomes 7; the other branches do
                // the same.
                x9.content((r51) this.first, (ContentSlot) this.second, (ContentStyle) this.third, (ContinuationInterceptorKey) this.fourth, (ComposableLambdaInvoker) this.fifth, composer, ResourceIds.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                ComposableHelper.invokeContent((MemberState) this.first, (e61) this.second, (TextStyleState) this.third, (ClickHandler) this.fourth, (ComposableLambdaInvoker) this.fifth, composer, ResourceIds.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                int updateChangedFlags = ResourceIds.updateChangedFlags(this.flags | 1);
                bs0.renderContent((fk2) this.first, (ProgressState) this.second, this.third, this.fourth, (InputState) this.fifth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
