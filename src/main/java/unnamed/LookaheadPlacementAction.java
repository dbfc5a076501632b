/*
 * Runs one of three layout steps for a node's lookahead pass, chosen by a mode byte: placing the
 * node's children, remeasuring with stored constraints, or placing the node itself. Placing
 * children resets each child's place order and alignment flags, lets the lookahead measure result
 * place them, then marks children left unplaced and records alignment use for the next pass.
 * Placing itself picks a placement scope from the parent's coordinator, or from the owner as a
 * fallback, and places the lookahead placeable at the node's last position.
 */
package unnamed;

public final class LookaheadPlacementAction implements ComposeFunction0
{
    public final LookaheadPassDelegate node;

    /**
     * 0 places children, 1 remeasures, and any other value places the node itself.
     */
    public final byte mode;

    public LookaheadPlacementAction(LookaheadPassDelegate node, byte mode)
    {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object invoke()
    {
        switch (this.mode)
        {
            case 0 ->
            {
                // Only this branch returns a value of its own; in the other two the switch falls
                // through to return Unit.
                return LookaheadPlacementAction.placeChildren(this.node);
            }
            case 1 -> LookaheadPlacementAction.applyPending(this.node);
            default -> LookaheadPlacementAction.placeSelf(this.node);
        }
        return Unit.INSTANCE;
    }

    private static Object placeChildren(LookaheadPassDelegate node)
    {
        LayoutDelegate delegate = node.layoutDelegate;
        // Restarting the counter at 0 lets the children placed in this pass take fresh place
        // orders.
        delegate.nextChildPlaceOrder = 0;
        LayoutNode layoutNode = delegate.node;
        NodeVector children = layoutNode.childVector();
        Object[] items = children.items;
        int size = children.size;

        LookaheadPassDelegate child;
        for (int index = 0; index < size; ++index)
        {
            child = ((LayoutNode) items[index]).layoutDelegate.lookaheadPass;
            child.previousPlaceOrder = child.placeOrder;
            // Integer.MAX_VALUE means not placed yet; a child placed during placeChildren gets a
            // real order, and one left untouched keeps this value.
            child.placeOrder = Integer.MAX_VALUE;
            // Children used only inside the layout block lose that usage, so a block that no
            // longer measures them leaves them unused.
            if (child.usage == UsageKind.InLayoutBlock) child.usage = UsageKind.NotUsed;
        }

        children = layoutNode.childVector();
        items = children.items;
        size = children.size;

        for (int index = 0; index < size; ++index)
        {
            ((LayoutNode) items[index]).layoutDelegate.lookaheadPass.alignmentState.usedByParent = false;
        }

        // Without a lookahead delegate, the code skips to throwIllegalState, and the null return
        // after it is reached only if that call returns.
        LookaheadDelegate lookahead = node.coordinator().lookaheadDelegate;
        if (lookahead != null)
        {
            NodeSet placedForAlignment = null;
            NodeList list = (NodeList) layoutNode.childList();
            int count = ((NodeVector) list.backing).size;

            for (int index = 0; index < count; ++index)
            {
                LayoutNode childNode = (LayoutNode) list.get(index);
                LookaheadNode childLookahead = ((NodeCoordinator) childNode.nodes.outerCoordinator).getLookaheadDelegate();
                if (childLookahead != null)
                {
                    // Children already placing for alignment are collected so their flag can be
                    // restored after the parent's placement.
                    if (childLookahead.isPlacingForAlignment)
                    {
                        if (placedForAlignment == null)
                        {
                            placedForAlignment = new NodeSet();
                        }

                        placedForAlignment.add(childNode);
                    }

                    // During placement, each child inherits the parent's placing-for-alignment
                    // flag.
                    childLookahead.isPlacingForAlignment = lookahead.isPlacingForAlignment;
                }
            }

            // Runs the measure result's placement, which assigns place orders to the children it
            // places.
            lookahead.measureResult().placeChildren();
            list = (NodeList) layoutNode.childList();
            count = ((NodeVector) list.backing).size;

            for (int index = 0; index < count; ++index)
            {
                LayoutNode childNode = (LayoutNode) list.get(index);
                boolean wasPlacing = true;
                // A child's flag returns to true only when it was collected above; every other
                // child ends with false.
                if (placedForAlignment == null || !placedForAlignment.contains(childNode))
                {
                    wasPlacing = false;
                }

                LookaheadNode childLookahead = ((NodeCoordinator) childNode.nodes.outerCoordinator).getLookaheadDelegate();
                if (childLookahead != null) childLookahead.isPlacingForAlignment = wasPlacing;
            }

            children = layoutNode.childVector();
            items = children.items;
            size = children.size;

            for (int index = 0; index < size; ++index)
            {
                child = ((LayoutNode) items[index]).layoutDelegate.lookaheadPass;
                int previousOrder = child.previousPlaceOrder;
                int currentOrder = child.placeOrder;
                // For example, a child with previous order 3 and current order MAX_VALUE was
                // placed last pass and not this one, so its subtree is marked not placed; a child
                // at MAX_VALUE in both passes is left as it was.
                if (previousOrder != currentOrder && currentOrder == Integer.MAX_VALUE)
                {
                    child.markSubtreeNotPlaced(true);
                }
            }

            children = layoutNode.childVector();
            items = children.items;
            size = children.size;

            for (int index = 0; index < size; ++index)
            {
                AlignmentState state = ((LayoutNode) items[index]).layoutDelegate.lookaheadPass.alignmentState;
                // The saved usedByParent value lets the next pass compare against this one.
                state.previousUsedByParent = state.usedByParent;
            }

            return Unit.INSTANCE;
        }
        SharedCallbacks.throwIllegalState("Expected lookahead delegate");
        return null;
    }

    private static void applyPending(LookaheadPassDelegate node)
    {
        // Remeasures the outer coordinator's lookahead delegate with the constraints stored on the
        // pass; that delegate is expected to be non-null here.
        node.layoutDelegate.outerCoordinator().getLookaheadDelegate().remeasure(node.pendingConstraints);
    }

    private static void placeSelf(LookaheadPassDelegate node)
    {
        LayoutDelegate delegate = node.layoutDelegate;
        PlacementScope scope = null;

        // Outside lookahead and with no lookahead pending, the scope comes from the parent
        // coordinator's lookahead delegate; otherwise it comes straight from the wrapping
        // coordinator.
        if (!CommonUtils.isInLookahead(delegate.node) && !delegate.lookaheadPending)
        {
            NodeCoordinator parent = delegate.outerCoordinator().wrappedBy;
            if (parent != null)
            {
                LookaheadNode parentLookahead = parent.getLookaheadDelegate();
                if (parentLookahead != null) scope = parentLookahead.placementScope;
            }
        }
        else
        {
            LookaheadNode parent = delegate.outerCoordinator().wrappedBy;
            if (parent != null) scope = parent.placementScope;
        }

        // When neither parent yields a scope, the node's owner supplies one; requireOwner implies
        // the node must have an owner at this point.
        if (scope == null) scope = ((OwnerView) NodeOwners.requireOwner(delegate.node)).getPlacementScope();
        LookaheadPlaceable placeable = delegate.outerCoordinator().getLookaheadDelegate();
        // The lookahead placeable is placed at the pass's last recorded position.
        PlacementScope.place(scope, placeable, node.lastPosition);
    }
}
