/*
 * Composable content lambda with two variants chosen by kind. Kind 0 builds a modifier from the
 * BoxScope and PaddingUtil.FILL, with insetsPadding for the system insets. Any other kind uses a
 * background in the current MemberState's containerColor. Both emit one layout node through the
 * same steps, store the measure policy, the CompositionContext, a hash of composer.T and the
 * materialized modifier through NodeUpdater, then run block with changed flags of 0.
 */
package unnamed;

public final class ComposeLambda implements SuspendFunction3 {
    public final byte kind;
    public final ComposableLambdaInvoker block;

    public ComposeLambda(ComposableLambdaInvoker block, byte b) {
        this.kind = b;
        this.block = block;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NodeFactory factory = UiNodes.FACTORY;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        ComposableLambdaInvoker block = this.block;
        switch (kind) {
            case 0: {
                BoxScope scope = (BoxScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Mask 6 holds the scope's change state. When neither bit is set, the state is
                // computed with composer.f and recorded as 4 or 2 before the check below.
                if ((changed & 6) == 0) {
                    changed |= composer.f(scope) ? 4 : 2;
                }
                // The second argument is false only when changed & 19 equals 18: bit 0 clear, bits
                // 2 and 16 set and bit 4 clear, for example changed = 18. Then the else branch
                // calls composer.Q and none of the node steps run.
                if (composer.N(changed & 1, (changed & 19) != 18)) {
                    Modifier modifier = FlowUtils.insetsPadding(PaddingKt.C(companion, scope).d(PaddingUtil.FILL), FlowUtils.systemInsets(composer));
                    LayoutPolicy policy = LayoutPolicies.measurePolicy(PaddingKt.m, ContinuationInterceptorKey.s, composer, 0);
                    int hash = Long.hashCode(composer.T);
                    CompositionContext locals = composer.l();
                    Modifier materialized = ListUtils.materializeModifier(composer, modifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.h0();
                    }
                    // These setters run after the create-or-reuse branch and before block, in the
                    // same order in both variants, so the two copies must change together.
                    NodeUpdater.set(ContinuationInterceptorKey.D, composer, policy);
                    NodeUpdater.set(ContinuationInterceptorKey.C, composer, locals);
                    Integer hashValue = hash;
                    NodeUpdater.set(ContinuationInterceptorKey.E, composer, hashValue);
                    NodeUpdater.updateHash(composer);
                    NodeUpdater.set(ContinuationInterceptorKey.B, composer, materialized);
                    block.invoke(composer, Integer.valueOf(0));
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                DefaultScale scale = (DefaultScale) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // p1 is never read here, so only bit 0 and mask 17 matter; changed & 17 equal to
                // 16 routes to composer.Q.
                if (composer.N(changed & 1, (changed & 17) != 16)) {
                    Modifier modifier = ThresholdDefaults.background(companion, ((MemberState) composer.j(MemberKey.CURRENT)).containerColor, FlowUtils.DEFAULT_SHAPE);
                    MeasurePolicy policy = BoxKt.c(ContinuationInterceptorKey.g, false);
                    int hash = Long.hashCode(composer.T);
                    CompositionContext locals = composer.l();
                    Modifier materialized = ListUtils.materializeModifier(composer, modifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.h0();
                    }
                    NodeUpdater.set(ContinuationInterceptorKey.D, composer, policy);
                    NodeUpdater.set(ContinuationInterceptorKey.C, composer, locals);
                    Integer hashValue = hash;
                    NodeUpdater.set(ContinuationInterceptorKey.E, composer, hashValue);
                    NodeUpdater.updateHash(composer);
                    NodeUpdater.set(ContinuationInterceptorKey.B, composer, materialized);
                    block.invoke(composer, Integer.valueOf(0));
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
