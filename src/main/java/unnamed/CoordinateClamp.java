/*
 * Works on offsets packed into a long, with x as float bits in the high 32 bits and y in the low
 * 32. clampToBounds limits an offset to the bounds that secondaryTransform reports for
 * primaryTransform, and applyTransform and reverseTransform map offsets between the two nodes.
 * indexOf and isInRange chain these steps before querying axis. primaryTransform starts null, so
 * until it is assigned the bounds are ItemValue.ZERO and both transforms return the offset
 * unchanged.
 */
package unnamed;

public final class CoordinateClamp {
    public final ug2 axis;
    public ComposeNode primaryTransform;
    public ComposeNode secondaryTransform;

    public CoordinateClamp(ug2 axis, ComposeNode secondaryTransform) {
        this.axis = axis;
        this.primaryTransform = null;
        this.secondaryTransform = secondaryTransform;
    }

    /**
     * Bounds fall back to ItemValue.ZERO when primary is null or detached, when secondary is null,
     * or when boundsOf returns null.
     */
    public final long clampToBounds(long offset) {
        ComposeNode cNode = this.primaryTransform;
        ItemValue bounds = ItemValue.ZERO;
        if (cNode != null) {
            ItemValue candidate = null;
            if (cNode.attached()) {
                cNode = this.secondaryTransform;
                if (cNode != null) {
                    candidate = cNode.boundsOf(this.primaryTransform, true);
                }
                if (candidate != null) {
                    bounds = candidate;
                }
            } else {
                bounds = ItemValue.ZERO;
            }
        }
        // Clamp each packed coordinate into the bounds; NaN passes through unchanged
        float x = Float.intBitsToFloat((int) (offset >> 32));
        if (x < bounds.left) {
            x = bounds.left;
        } else if (x > bounds.right) {
            x = bounds.right;
        }
        float y = Float.intBitsToFloat((int) (4294967295L & offset));
        if (y < bounds.top) {
            y = bounds.top;
        } else if (y > bounds.bottom) {
            y = bounds.bottom;
        }
        // Raw bit conversion keeps each float's exact bits, NaN included, when repacking.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }


    /**
     * Clamping is optional here; without it, an offset outside the bounds reaches axis.b.g as
     * given.
     */
    public final int indexOf(long offset, boolean clamp) {
        if (clamp) {
            offset = clampToBounds(offset);
        }
        return this.axis.b.g(applyTransform(offset));
    }

    /**
     * Always clamps and transforms first, picks a line from y via axis.b.e, and then tests x
     * inclusively between axis.e(line) and axis.f(line).
     */
    public final boolean isInRange(long offset) {
        long transformed = applyTransform(clampToBounds(offset));
        ug2 result = this.axis;
        int line = result.b.e(Float.intBitsToFloat((int) (transformed & 4294967295L)));
        return Float.intBitsToFloat((int) (transformed >> 32)) >= result.e(line) && Float.intBitsToFloat((int) (transformed >> 32)) <= result.f(line);
    }

    /**
     * Maps through primary.positionOf(secondary, offset) only when both nodes are set and
     * attached; otherwise the offset is returned unchanged.
     */
    public final long applyTransform(long offset) {
        ComposeNode p = this.primaryTransform;
        if (p != null) {
            ComposeNode otherNode = null;
            if (!p.attached()) {
                p = null;
            }
            if (p != null) {
                ComposeNode cNode = this.secondaryTransform;
                if (cNode != null) {
                    if (!cNode.attached()) {
                        cNode = null;
                    }
                    if (cNode != null) {
                        otherNode = cNode;
                    } else {
                        return offset;
                    }
                    return p.positionOf(otherNode, offset);
                }
            }
        }
        return offset;
    }

    /**
     * Same attachment conditions as applyTransform but with the nodes swapped, calling
     * secondary.positionOf(primary, offset).
     */
    public final long reverseTransform(long offset) {
        ComposeNode p = this.primaryTransform;
        if (p != null) {
            if (!p.attached()) {
                p = null;
            }
            if (p != null) {
                ComposeNode cNode = this.secondaryTransform;
                if (cNode != null) {
                    ComposeNode transform = cNode.attached() ? cNode : null;
                    if (transform != null) {
                        offset = transform.positionOf(p, offset);
                    }
                }
            }
        }
        return offset;
    }
}
