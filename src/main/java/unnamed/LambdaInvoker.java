/*
 * Keeps every argument of one render call so that call can be repeated later with a new composer.
 * invoke casts its first argument to ComposeContext and ignores the second. It passes the stored
 * flags, with bit 1 set, through updateChangedFlags and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class LambdaInvoker implements TwoArgFunction {
    public final EmptyKey key;
    public final String id;
    public final TwoArgFunction params;
    public final boolean shared;
    public final boolean useGroup;
    public final ScopeRef scopeRef;
    public final ClientHolder client;
    public final TwoArgFunction block1;
    public final TwoArgFunction block2;
    public final TwoArgFunction block3;
    public final TwoArgFunction block4;
    public final TwoArgFunction block5;
    public final TwoArgFunction block6;
    public final SlotStore table;
    public final RecomposeHandle recomposer;
    public final ComposableLambdaInvoker lambda;
    /**
     * Flag word given at construction; invoke sets bit 1 on a copy each time and never stores it
     * back.
     */
    public final int changed;

    /**
     * The parameter names don't describe the fields they fill; assignment is purely by position,
     * in the same order that render takes its arguments.
     */
    public LambdaInvoker(EmptyKey recomposer, String key, TwoArgFunction function2, boolean document, boolean function0, ScopeRef function1, ClientHolder str, TwoArgFunction obj, TwoArgFunction document1, TwoArgFunction function01, TwoArgFunction options, TwoArgFunction bool, TwoArgFunction block6Fn, SlotStore slotStore, RecomposeHandle recomposer1, ComposableLambdaInvoker code, int block2) {
        this.key = recomposer;
        this.id = key;
        this.params = function2;
        this.shared = document;
        this.useGroup = function0;
        this.scopeRef = function1;
        this.client = str;
        this.block1 = obj;
        this.block2 = document1;
        this.block3 = function01;
        this.block4 = options;
        this.block5 = bool;
        this.block6 = block6Fn;
        this.table = slotStore;
        this.recomposer = recomposer1;
        this.lambda = code;
        this.changed = block2;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        ComposeContext composer = (ComposeContext) value;
        int updated = ResourceIds.updateChangedFlags(this.changed | 1);
        this.key.render(
            this.id,
            this.params,
            this.shared,
            this.useGroup,
            this.scopeRef,
            this.client,
            this.block1,
            this.block2,
            this.block3,
            this.block4,
            this.block5,
            this.block6,
            this.table,
            this.recomposer,
            this.lambda,
            composer,
            updated
        );
        return UnitValue.INSTANCE;
    }
}
