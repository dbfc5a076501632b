/*
 * Measure policy that runs a stored measure block against a MeasureBlockOwner's scopes. Before
 * each run, it copies layout direction, density and font scale from the incoming MeasureScope into
 * the owner's LayoutScope. It then chooses the lookahead scope or the regular scope and resets the
 * matching counter on the owner to 0. Next it invokes the block with the constraints. Finally it
 * wraps the block's result, the owner and the counter's final value in a MeasuredResult.
 */
package unnamed;

import java.util.List;

public final class LayoutMeasurePolicy extends UnsupportedMeasurePolicy {
    public final Function2 block;
    public final MeasureBlockOwner node;

    public LayoutMeasurePolicy(MeasureBlockOwner node, Function2 block, String errorMessage) {
        super(errorMessage);
        this.node = node;
        this.block = block;
    }

    @Override
    public final MeasureResult measure(MeasureScope measure, List measurable, long constraints) {
        MeasureBlockOwner node = this.node;
        LayoutScope scope = node.scope;
        // These are copied on every call, so values left from an earlier pass are overwritten
        // before the block reads them.
        scope.layoutDirection = measure.getLayoutDirection();
        scope.density = measure.getDensity();
        scope.fontScale = measure.getFontScale();
        boolean lookingAhead = measure.isLookingAhead();
        Function2 block = this.block;
        // Outside a lookahead pass under a lookahead root, measure with the lookahead scope
        if (!lookingAhead && node.owner.lookaheadRoot != null) {
            node.lookaheadIndex = 0;
            MeasureResult result = (MeasureResult) block.invoke(node.lookaheadScope, new Constraints(constraints));
            // Read after the block returns, so this holds whatever value the block left on the
            // owner, counting from the 0 just set.
            int index = node.lookaheadIndex;
            return new MeasuredResult(result, node, index, result, (byte) 0);
        }
        node.measureIndex = 0;
        MeasureResult result = (MeasureResult) block.invoke(scope, new Constraints(constraints));
        int index = node.measureIndex;
        return new MeasuredResult(result, node, index, result, (byte) 1);
    }
}
