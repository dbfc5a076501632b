/*
 * Keeps a map of integer values keyed by LambdaWrapper for one view node, and tracks whether that
 * map needs refreshing. snapshot fills the map from the owner's node and clears the dirty flag;
 * markDirty sets the flag again and climbs the parents, invalidating or laying out nodes according
 * to four flags. updateSource decides which node's cache this one currently relies on, and
 * applyChange folds a value measured at a descendant node into the map. The type byte chooses
 * whether values come from the node itself or from its coordinator.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public final class LayoutValueCache {
    /**
     * 0 reads values, and transforms them, through the node itself; any other value goes through
     * the node's coordinator.
     */
    public final byte type;
    public final ViewNode owner;

    public final HashMap values = new HashMap();
    /**
     * Starts true and is cleared only by snapshot.
     */
    public boolean dirty = true;

    public boolean invalidatesParent;

    public boolean parentLayoutPending;

    public boolean laysOutParent;

    public boolean invalidatesOwner;

    public boolean laysOutOwner;

    public ViewNode sourceNode;

    public final boolean hasSource() {
        updateSource();
        return this.sourceNode != null;
    }

    public LayoutValueCache(ViewNode viewNode, byte b) {
        this.type = b;
        this.owner = viewNode;
    }

    /**
     * On a root owner only dirty is set. Otherwise the parent is invalidated or laid out according
     * to the flags, the owner is handled the same way, and then the parent's cache is marked dirty
     * in turn, so the flag climbs to the root.
     */
    public final void markDirty() {
        this.dirty = true;
        ViewNode viewNode = this.owner;
        ViewNode parent = viewNode.getParent();
        if (parent == null) {
            return;
        }
        if (this.invalidatesParent) {
            parent.invalidateLayout();
        } else if (this.laysOutParent || this.parentLayoutPending) {
            parent.requestLayout();
        }
        if (this.invalidatesOwner) {
            viewNode.invalidateLayout();
        }
        if (this.laysOutOwner) {
            viewNode.requestLayout();
        }
        parent.getValueCache().markDirty();
    }

    /**
     * parentLayoutPending is not counted here, so a cache with only that flag set still takes its
     * source from its parent.
     */
    public final boolean isInUse() {
        return this.invalidatesParent || this.laysOutParent || this.invalidatesOwner || this.laysOutOwner;
    }

    /**
     * A cache that is in use is its own source. Otherwise it adopts the parent's source when that
     * source is in use. Failing that, it keeps its old source if that is null or still in use; if
     * not, it refreshes the old source's parent and copies that parent's source, which may be
     * null. Without a parent, the old source is kept.
     */
    public final void updateSource() {
        boolean inUse = isInUse();
        ViewNode viewNode = this.owner;
        if (!inUse) {
            ViewNode parent = viewNode.getParent();
            if (parent == null) {
                return;
            }
            viewNode = parent.getValueCache().sourceNode;
            if (viewNode == null || !viewNode.getValueCache().isInUse()) {
                ViewNode previousSource = this.sourceNode;
                if (previousSource == null || previousSource.getValueCache().isInUse()) {
                    return;
                }
                ViewNode sourceParent = previousSource.getParent();
                if (sourceParent != null) {
                    LayoutValueCache parentCache = sourceParent.getValueCache();
                    if (parentCache != null) {
                        parentCache.updateSource();
                    }
                }
                ViewNode refreshedParent = previousSource.getParent();
                if (refreshedParent != null) {
                    LayoutValueCache refreshedCache = refreshedParent.getValueCache();
                    if (refreshedCache != null) {
                        viewNode = refreshedCache.sourceNode;
                    } else {
                        viewNode = null;
                    }
                } else {
                    viewNode = null;
                }
            }
        }
        this.sourceNode = viewNode;
    }

    /**
     * layoutNode must lie below the owner's node, because the walk follows parent links until it
     * reaches that node.
     */
    public final void applyChange(LambdaWrapper modifier, int originalSize, LayoutNode2 layoutNode) {
        // The size becomes a float stored in both 32-bit halves, so a size of 10 gives 10.0f as
        // both x and y.
        long sizeBits = Float.floatToRawIntBits((float) originalSize);
        long position = ((Float.floatToRawIntBits((float) originalSize) & 4294967295L) | (sizeBits << 32)) & (-1);
        // Walk up to the owner's node, restarting from any ancestor that already holds a value for this key
        while (true) {
            switch (this.type) {
                case 0:
                    BackgroundModifier modifierOpt = layoutNode.backgroundModifier;
                    if (modifierOpt != null) {
                        BackgroundPaint paint = (BackgroundPaint) modifierOpt;
                        float[] array = paint.getValues();
                        if (!paint.clampEnabled) {
                            position = ColorFilters.apply(position, array);
                        }
                    }
                    position = unnamed.ChannelUtils.transform(position, layoutNode.matrix);
                    break;
                default:
                    NodeLayer coordinator = layoutNode.getCoordinator();
                    long packedSize = coordinator.packedSize;
                    long highBits = Float.floatToRawIntBits((float) ((int) (packedSize >> 32)));
                    position = ShaderStyle.combine((Float.floatToRawIntBits((float) ((int) (packedSize & 4294967295L))) & 4294967295L) | (highBits << 32), position);
                    break;
            }
            layoutNode = layoutNode.parent;
            if (layoutNode.equals(this.owner.getNode())) {
                break;
            }
            if (valuesOf(layoutNode).containsKey(modifier)) {
                float ancestorValue = valueOf(layoutNode, modifier);
                long ancestorBits = Float.floatToRawIntBits(ancestorValue);
                position = (ancestorBits << 32) | (Float.floatToRawIntBits(ancestorValue) & 4294967295L);
            }
        }
        // A VerticalKey rounds the low half and any other key the high half, so 10.4 rounds to 10.
        int rounded = Math.round(modifier instanceof VerticalKey ? Float.intBitsToFloat((int) ((-1) & position)) : Float.intBitsToFloat((int) (position >> 32)));
        // A repeated key is merged through the key's function, with the stored value first; a new
        // key is stored as it is.
        if (this.values.containsKey(modifier)) {
            Object previous = this.values.get(modifier);
            if (previous != null || this.values.containsKey(modifier)) {
                int previousValue = ((Number) previous).intValue();
                VerticalKey defaultKey = KeyDefaults.vertical;
                rounded = ((Number) modifier.function.invoke(Integer.valueOf(previousValue), Integer.valueOf(rounded))).intValue();
            } else {
                throw new NoSuchElementException("Key " + modifier + " is missing in the map.");
            }
        }
        this.values.put(modifier, Integer.valueOf(rounded));
    }

    public final int valueOf(LayoutNode2 layoutNode2, LambdaWrapper lambdaWrapper) {
        switch (this.type) {
            case 0:
                return layoutNode2.getValue(lambdaWrapper);
            default:
                NodeLayer coordinator = layoutNode2.getCoordinator();
                return coordinator.getValue(lambdaWrapper);
        }
    }

    public final Map valuesOf(LayoutNode2 layoutNode2) {
        switch (this.type) {
            case 0:
                return layoutNode2.getValueStore().asMap();
            default:
                NodeLayer coordinator = layoutNode2.getCoordinator();
                return coordinator.getValueStore().asMap();
        }
    }

    /**
     * Clearing first drops keys the node no longer holds. Each call registers another listener on
     * the owner.
     */
    public final void snapshot() {
        this.values.clear();
        this.owner.addListener(new InvalidationListener(this, (byte) 3));
        this.values.putAll(valuesOf(this.owner.getNode()));
        this.dirty = false;
    }
}
