/*
 * Measure policy for a horizontal row that places children left to right with the arrangement's
 * spacing and aligns them vertically. Intrinsic width queries add up the unweighted children and
 * scale the weighted ones, so each weighted child gets width in proportion to its weight.
 * Intrinsic height queries first give unweighted children their preferred width, then share the
 * leftover width among weighted children by weight, and return the tallest child. measure
 * delegates to a shared row/column routine, which calls back into createConstraints, mainAxisSize,
 * crossAxisSize, populateMainAxisPositions and placeHelper.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements MeasurePolicy, RowColumnPolicy {
    public final HorizontalArrangement horizontalArrangement;
    public final VerticalAlignment verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final int minIntrinsicHeight(Density density, List list, int i) {
        int spacing = density.roundToPx(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int i2 = 0;
        // Width used starts as the total spacing capped at i; for example, three children with
        // spacing 8 reserve 16.
        int min = Math.min((list.size() - 1) * spacing, i);
        int size = list.size();
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            MeasureConstraints measureConstraints = (MeasureConstraints) list.get(i4);
            float weight = MathUtils.weight(MathUtils.parentData(measureConstraints));
            // A child with weight exactly zero takes its max intrinsic width, capped at the width
            // left. A negative weight counts in neither pass.
            if (weight == 0.0f) {
                int i5 = Integer.MAX_VALUE;
                // With a bounded width, the cap is what remains after spacing and earlier
                // unweighted children, for example 100 - 16 = 84. min never exceeds i, so the cap
                // is never negative.
                if (i != Integer.MAX_VALUE) {
                    i5 = i - min;
                }
                int min2 = Math.min(measureConstraints.maxIntrinsicWidth(Integer.MAX_VALUE), i5);
                min += min2;
                i3 = Math.max(i3, measureConstraints.minIntrinsicHeight(min2));
            } else if (weight > 0.0f) {
                f += weight;
            }
        }
        // Width per unit of weight. It is zero when no child is weighted and unbounded when i is;
        // otherwise it is the leftover width divided by the total weight. For example, 100 - 40 =
        // 60 over weights 1 and 2 gives 20 per unit.
        int round = f == 0.0f ? 0 : i != Integer.MAX_VALUE ? Math.round(Math.max(i - min, 0) / f) : Integer.MAX_VALUE;
        int size2 = list.size();
        while (i2 < size2) {
            MeasureConstraints measureConstraints2 = (MeasureConstraints) list.get(i2);
            float weight2 = MathUtils.weight(MathUtils.parentData(measureConstraints2));
            if (weight2 > 0.0f) {
                // Each weighted child is asked for its height at round * weight; for example, 20 *
                // 2 = 40 for the weight-2 child.
                i3 = Math.max(i3, measureConstraints2.minIntrinsicHeight(round != Integer.MAX_VALUE ? Math.round(round * weight2) : Integer.MAX_VALUE));
            }
            i2++;
        }
        return i3;
    }

    @Override
    public final int maxIntrinsicWidth(Density density, List list, int i) {
        int spacing = density.roundToPx(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            MeasureConstraints measureConstraints = (MeasureConstraints) list.get(i4);
            float weight = MathUtils.weight(MathUtils.parentData(measureConstraints));
            int maxWidth = measureConstraints.maxIntrinsicWidth(i);
            if (weight == 0.0f) {
                i3 += maxWidth;
            } else if (weight > 0.0f) {
                f += weight;
                // Weighted children share one per-unit width that must suit each of them; for
                // example, a child wanting 60 at weight 2 needs 30 per unit. The largest such
                // value times the total weight gives their combined width.
                i2 = Math.max(i2, Math.round(maxWidth / weight));
            }
        }
        // For example, spacing 8, one fixed child of 50, and weighted children of weights 1 and 2
        // needing at most 30 per unit give 16 + 90 + 50 = 156.
        return ((list.size() - 1) * spacing) + Math.round(i2 * f) + i3;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        // Passes the incoming constraints split into their four bounds, the spacing in pixels, and
        // an empty placeable array sized to the children. The range 0 to list.size() covers every
        // child.
        return UtilsKt.measureRowColumn(this, ConstraintValues.minWidth(j), ConstraintValues.maxWidth(j), ConstraintValues.minHeight(j), ConstraintValues.maxHeight(j), measureScope.roundToPx(this.horizontalArrangement.spacing()), measureScope, list, new LayoutPlaceable[list.size()], 0, list.size(), null, 0);
    }

    @Override
    public final int maxIntrinsicHeight(Density density, List list, int i) {
        int spacing = density.roundToPx(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int i2 = 0;
        int min = Math.min((list.size() - 1) * spacing, i);
        int size = list.size();
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            MeasureConstraints measureConstraints = (MeasureConstraints) list.get(i4);
            float weight = MathUtils.weight(MathUtils.parentData(measureConstraints));
            if (weight == 0.0f) {
                int i5 = Integer.MAX_VALUE;
                if (i != Integer.MAX_VALUE) {
                    i5 = i - min;
                }
                int min2 = Math.min(measureConstraints.maxIntrinsicWidth(Integer.MAX_VALUE), i5);
                min += min2;
                i3 = Math.max(i3, measureConstraints.maxIntrinsicHeight(min2));
            } else if (weight > 0.0f) {
                f += weight;
            }
        }
        int round = f == 0.0f ? 0 : i != Integer.MAX_VALUE ? Math.round(Math.max(i - min, 0) / f) : Integer.MAX_VALUE;
        int size2 = list.size();
        while (i2 < size2) {
            MeasureConstraints measureConstraints2 = (MeasureConstraints) list.get(i2);
            float weight2 = MathUtils.weight(MathUtils.parentData(measureConstraints2));
            if (weight2 > 0.0f) {
                i3 = Math.max(i3, measureConstraints2.maxIntrinsicHeight(round != Integer.MAX_VALUE ? Math.round(round * weight2) : Integer.MAX_VALUE));
            }
            i2++;
        }
        return i3;
    }

    @Override
    public final int minIntrinsicWidth(Density density, List list, int i) {
        int spacing = density.roundToPx(this.horizontalArrangement.spacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            MeasureConstraints measureConstraints = (MeasureConstraints) list.get(i4);
            float weight = MathUtils.weight(MathUtils.parentData(measureConstraints));
            int minWidth = measureConstraints.minIntrinsicWidth(i);
            if (weight == 0.0f) {
                i2 += minWidth;
            } else if (weight > 0.0f) {
                f += weight;
                i3 = Math.max(i3, Math.round(minWidth / weight));
            }
        }
        return ((list.size() - 1) * spacing) + Math.round(i3 * f) + i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) obj;
        return this.horizontalArrangement.equals(rowMeasurePolicy.horizontalArrangement) && MatrixUtils.areEqual(this.verticalAlignment, rowMeasurePolicy.verticalAlignment);
    }

    @Override
    public final void populateMainAxisPositions(int i, int[] iArr, int[] iArr2, MeasureScope measureScope) {
        // Delegates main-axis positioning to the arrangement. It takes the child sizes in iArr and
        // writes their offsets into iArr2, following the layout direction.
        this.horizontalArrangement.arrange(measureScope, i, iArr, measureScope.getLayoutDirection(), iArr2);
    }

    @Override
    public final long createConstraints(int i, int i2, int i3, boolean z) {
        // Without fitting, the constraints keep width bounds i and i2 and allow height from 0 to
        // i3. With fitting, ConstraintsFitter adjusts them, giving width priority.
        if (!z) {
            return ConstraintsFactory.create(i, i2, 0, i3);
        }
        return ConstraintsFitter.fitPrioritizingWidth(i, i2, 0, i3);
    }

    @Override
    public final int mainAxisSize(LayoutPlaceable layoutPlaceable) {
        // For a row, width is the main axis and height is the cross axis.
        return layoutPlaceable.width;
    }

    @Override
    public final int hashCode() {
        // Combines the arrangement's hash with the hash of the alignment's bias.
        return Float.hashCode(this.verticalAlignment.bias) + (this.horizontalArrangement.hashCode() * 31);
    }

    @Override
    public final int crossAxisSize(LayoutPlaceable layoutPlaceable) {
        return layoutPlaceable.height;
    }

    @Override
    public final MeasureResult placeHelper(LayoutPlaceable[] layoutPlaceableArr, MeasureScope measureScope, int[] iArr, int i, int i2, int[] iArr2, int i3, int i4, int i5) {
        // The layout reports width i, height i2 and no alignment lines. Placement runs in
        // ArrangementPlacer, using the main-axis positions in iArr and the row height i2.
        ArrangementPlacer placer = new ArrangementPlacer(layoutPlaceableArr, this, i2, iArr);
        EmptyAlignmentMap alignmentLines = EmptyAlignmentMap.INSTANCE;
        return measureScope.layout(i, i2, alignmentLines, placer);
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")";
    }
}
