/*
 * Holds a measured size, alignment lines and a rulers function. When applied, it hands a
 * coordinator of the state's layout node to the stored callback.
 */
package unnamed;

import java.util.Map;

public final class SnapshotApplyResult implements MeasureResult {
    public final int endIndex;
    public final Function1 onDispose;
    public final SnapshotOwner owner;
    public final Function1 scope;
    public final int startIndex;
    public final MeasureBlockOwner state;
    public final Map values;

    /**
     * The first int becomes startIndex, which is reported as the height, and the second becomes
     * endIndex, which is reported as the width.
     */
    public SnapshotApplyResult(int i, int i2, Map map, Function1 function1, SnapshotOwner snapshotOwner, MeasureBlockOwner measureBlockOwner, Function1 function12) {
        this.startIndex = i;
        this.endIndex = i2;
        this.values = map;
        this.scope = function1;
        this.owner = snapshotOwner;
        this.state = measureBlockOwner;
        this.onDispose = function12;
    }

    @Override // unnamed.MeasureResult
    public final int getWidth() {
        return this.endIndex;
    }

    @Override // unnamed.MeasureResult
    public final int getHeight() {
        return this.startIndex;
    }

    @Override // unnamed.MeasureResult
    public final Map getAlignmentLines() {
        return this.values;
    }

    @Override // unnamed.MeasureResult
    public final void apply() {
        LayoutNode layoutNode = this.state.layoutNode;
        Function1 function1 = this.onDispose;
        // During lookahead, the callback receives the coordinator of the outer coordinator's
        // intrinsicsDelegate when one exists. Otherwise, or outside lookahead, it receives the
        // outer coordinator's own coordinator.
        if (this.owner.isLookingAhead()) {
            ModifiedLayoutNode2 modifiedLayoutNode2 = (ModifiedLayoutNode2) layoutNode.nodeChain.outerCoordinator;
            LayoutNodeOwner layoutNodeOwner = modifiedLayoutNode2.intrinsicsDelegate;
            if (layoutNodeOwner != null) {
                function1.invoke(layoutNodeOwner.coordinator);
                return;
            }
        }
        ModifiedLayoutNode2 modifiedLayoutNode22 = (ModifiedLayoutNode2) layoutNode.nodeChain.outerCoordinator;
        function1.invoke(modifiedLayoutNode22.coordinator);
    }

    @Override // unnamed.MeasureResult
    public final Function1 getRulers() {
        return this.scope;
    }
}
