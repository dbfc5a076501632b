/*
 * Wraps a composable lambda so that each call runs inside its own restart group and can be
 * replayed on recomposition. Each typed entry point opens a group under key, records the current
 * recompose scope, builds change flags, checks the block's arity and calls it. It then closes the
 * group and, when a scope comes back, stores a lambda that repeats the same call with the same
 * arguments. The untyped invoke overloads only unbox the Composer and the changed int, then
 * forward. recordScope keeps previousScope and pendingScopes across calls to remember the scopes
 * this wrapper ran in.
 */
package unnamed;

import java.util.ArrayList;

public final class ComposableLambdaInvoker implements
        Function2, Function3, Function4, Function5,
        mg0, ng0, SevenArgFunction, pg0,
        uf0, vf0, Function1Nullable, Function2Nullable, Function3Nullable,
        Function4Nullable, Function5Nullable, Function6Nullable, Function7Nullable,
        Function8Nullable, Function9Nullable {

    /**
     * When false, recordScope returns at once and no scopes are remembered.
     */
    public final boolean tracksScopes;

    /**
     * Group key passed to startRestartGroup on every call.
     */
    public final int key;

    /**
     * Extra scopes that differ from previousScope; stays null until the first such scope arrives.
     */
    public ArrayList pendingScopes;

    public RecomposeScope previousScope;

    /**
     * Lambda called by every entry point, cast to the function type of the matching arity after
     * checkArity.
     */
    public Object block;

    public ComposableLambdaInvoker(int key, boolean tracksScopes, Object block) {
        this.key = key;
        this.tracksScopes = tracksScopes;
        this.block = block;
    }

    public final Object invokeComposable(int changed, Composer composer) {
        composer.startRestartGroup(key);
        recordScope(composer);
        boolean hasChanged = composer.changed(this);
        // bitsForSlot gets 2 when composer.changed reports this wrapper as changed and 1
        // otherwise, with slot 0 here; the other entry points use slots 1, 2, 3 and 6. The
        // caller's changed bits are then ORed in.
        int flags = hasChanged ? ComposerFlags.bitsForSlot(2, 0) : ComposerFlags.bitsForSlot(1, 0);
        flags |= changed;
        Object result;
        Object localBlock = block;
        // Verifies that the block takes two parameters, composer and flags, before the cast below.
        AddIconCache.checkArity(2, localBlock);
        result = ((Function2) localBlock).invoke(composer, flags);
        RecomposeScope scope = composer.endRestartGroup();
        // A non-null scope means the group can restart, so its block is pointed back at this
        // wrapper's invoke(Composer, int) and recomposition reruns the same lambda.
        if (scope != null) {
            scope.block = new FunctionReference(2, this, ComposableLambdaInvoker.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, (byte) 0);
        }
        return result;
    }

    public final Object invokeWithValue(Object value, Composer composer, int changed) {
        composer.startRestartGroup(key);
        recordScope(composer);
        boolean hasChanged = composer.changed(this);
        int flags = hasChanged ? ComposerFlags.bitsForSlot(2, 1) : ComposerFlags.bitsForSlot(1, 1);
        flags |= changed;
        Object result;
        Object localBlock = block;
        AddIconCache.checkArity(3, localBlock);
        result = ((Function3) localBlock).invoke(value, composer, flags);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the caller's original changed value rather than the
            // merged flags, along with the argument, so a replay starts from the same inputs.
            scope.block = new IndexedRestoreLambda((byte) 1, changed,  this, value);
        }
        return result;
    }

    public final Object invokeWithIndex(Object value1, Object value2, Composer composer, int changed) {
        composer.startRestartGroup(key);
        recordScope(composer);
        boolean hasChanged = composer.changed(this);
        int flags = hasChanged ? ComposerFlags.bitsForSlot(2, 2) : ComposerFlags.bitsForSlot(1, 2);
        flags |= changed;
        Object result;
        Object localBlock = block;
        AddIconCache.checkArity(4, localBlock);
        result = ((Function4) localBlock).invoke(value1, value2, composer, flags);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ValueRestoreLambda(this, value1, value2, changed);
        }
        return result;
    }

    @Override
    public final Object invoke(Object value1, Object value2, Object value3, Object composer, Object changed) {
        Composer localComposer = (Composer) composer;
        int changed2 = ((Number) changed).intValue();
        ScopeHolder ref = (ScopeHolder) value1;
        return invokeWithScope(ref, value2, value3, localComposer, changed2);

    }

    public final Object invokeWithScope(ScopeHolder ref, Object value1, Object value2, Composer composer, int changed) {
        composer.startRestartGroup(key);
        recordScope(composer);
        boolean hasChanged = composer.changed(this);
        int flags = hasChanged ? ComposerFlags.bitsForSlot(2, 3) : ComposerFlags.bitsForSlot(1, 3);
        flags |= changed;
        Object result;
        Object localBlock = block;
        AddIconCache.checkArity(5, localBlock);
        result = ((Function5) localBlock).invoke(ref, value1, value2, composer, flags);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScopeRestoreLambda(this, ref, value1, value2, changed);
        }
        return result;
    }

    @Override
    public final Object invoke(Object value1, Object value2, Object composer, Object changed) {
        int changed2 = ((Number) changed).intValue();
        return invokeWithIndex(value1, value2, (Composer) composer, changed2);
    }

    @Override
    public final Object invoke(Object value1, Boolean flag, Object value2, Object value3, Object value4, Composer composer, Integer changed) {
        return invokeWithFlags(value1, flag, value2, value3, value4, composer, changed.intValue());
    }

    public final Object invokeWithFlags(Object value1, Boolean flag, Object value2, Object value3, Object value4, Composer composer, int changed) {
        composer.startRestartGroup(key);
        recordScope(composer);
        boolean hasChanged = composer.changed(this);
        int flags = hasChanged ? ComposerFlags.bitsForSlot(2, 6) : ComposerFlags.bitsForSlot(1, 6);
        flags |= changed;
        Object result;
        Object localBlock = block;
        AddIconCache.checkArity(7, localBlock);
        result = ((SevenArgFunction) localBlock).invoke(value1, flag, value2, value3, value4, composer, flags);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ArgsRestoreLambda(this, value1, flag, value2, value3, value4, changed);
        }
        return result;
    }


    @Override
    public Object invoke(Object composer, Object changed) {
        Composer localComposer = (Composer) composer;
        int localChanged = ((Number) changed).intValue();
        return invokeComposable(localChanged, localComposer);
    }

    @Override
    public Object invoke(Object value, Object composer, Object changed) {
        Composer localComposer = (Composer) composer;
        int localChanged = ((Number) changed).intValue();
        return invokeWithValue(value, localComposer, localChanged);
    }

    /**
     * Sets bit 0 in the current scope's flags and remembers the scope. If previousScope is null,
     * invalid, the same scope or has an equal anchor, the current scope replaces it. Otherwise the
     * scope goes into pendingScopes, reusing the first slot that is null, invalid, the same scope
     * or has an equal anchor, or else appended. Example: previousScope A, then B with another
     * anchor gives [B]; then C gives [B, C]; then B again matches index 0 and returns without
     * growing the list.
     */
    public final void recordScope(Composer $composer) {
        if (tracksScopes) {
            RecomposeScope currentScope = $composer.getRecomposeScope();
            if (currentScope != null) {
                currentScope.flags |= 0b001;
                RecomposeScope oldScope = previousScope;
                if (oldScope != null && oldScope.isValid() && oldScope != currentScope && !MatrixUtils.areEqual(oldScope.anchor, currentScope.anchor)) {
                    ArrayList localPendingScopes = pendingScopes;
                    if (localPendingScopes == null) {
                        localPendingScopes = new ArrayList();
                        pendingScopes = localPendingScopes;
                        // A new list takes the scope directly, with no scan.
                        localPendingScopes.add(currentScope);
                    } else {
                        int size = localPendingScopes.size();
                        for (int index = 0; index < size; ++index) {
                            RecomposeScope aScope = (RecomposeScope) localPendingScopes.get(index);
                            if (aScope == null || !aScope.isValid() || aScope == currentScope || MatrixUtils.areEqual(aScope.anchor, currentScope.anchor)) {
                                localPendingScopes.set(index, currentScope);
                                return;
                            }
                        }
                        localPendingScopes.add(currentScope);
                    }
                } else {
                    previousScope = currentScope;
                }
            }
        }
    }

}
