/*
 * Coroutine body with two variants chosen by kind, each writing index into its captured state once
 * it resumes: kind 0 calls l(index, 0) on a qu0, kind 1 calls setValue(index) on a g81. invoke
 * builds a fresh copy through create and runs it, always returning the unit value.
 */
package unnamed;

public final class ValueUpdateCoroutine extends lb2 implements ig0 {
    public final byte kind;
    public final int index;
    public final Object state;

    /**
     * The two constructors differ in parameter order and state type, and each fixes its own kind.
     */
    public ValueUpdateCoroutine(int index, g81 state, aw continuation) {
        super(2, continuation);
        this.kind = 1;
        this.index = index;
        this.state = state;
    }

    public ValueUpdateCoroutine(qu0 state, int index, aw continuation) {
        super(2, continuation);
        this.kind = 0;
        this.state = state;
        this.index = index;
    }

    /**
     * Ignores value and copies kind, state and index into a new instance bound to the given
     * continuation.
     */
    @Override
    public final aw create(Object value, aw continuation) {
        Object state = this.state;
        int index = this.index;
        switch (this.kind) {
            case 0:
                return new ValueUpdateCoroutine((qu0) state, index, continuation);
            default:
                return new ValueUpdateCoroutine(index, (g81) state, continuation);
        }
    }

    /**
     * Discards invokeSuspend's result; the scope only passes through create, which ignores it.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte kind = this.kind;
        em2 unit = em2.a;
        switch (kind) {
            case 0:
                ((ValueUpdateCoroutine) create((LazyScope) scope, (aw) continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ValueUpdateCoroutine) create((hx) scope, (aw) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        em2 unit = em2.a;
        int index = this.index;
        Object state = this.state;
        switch (kind) {
            case 0:
                // bs0.T runs on the resumed result before the state is touched.
                bs0.T(result);
                ((qu0) state).l(index, 0);
                return unit;
            default:
                bs0.T(result);
                ((g81) state).setValue(index);
                return unit;
        }
    }
}
