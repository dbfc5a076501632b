/*
 * Derives the four intrinsic sizes of a measurable from its single measure method. Each default
 * wraps the caller's MeasureConstraints in an IntrinsicRequest tagged with Min or Max and Width or
 * Height. It builds packed constraints from the one known dimension and wraps the owner together
 * with its layout direction as the measure scope. It then reads the width or height from the
 * result. Implementers supply only measure, and each default calls it once.
 */
package unnamed;

public interface IntrinsicMeasurable extends IntrinsicMeasurableBase {

    SnapshotResult measure(MeasureScope measureScope, MeasureConstraints forHeight, long constraints);

    /**
     * For a height query the given width is the second argument of ConstraintsFactory.create and
     * the other bounds are 0; maxIntrinsicHeight differs only in passing Max.
     */
    default int minIntrinsicHeight(LayoutNodeOwner $composer, MeasureConstraints forHeight, int width) {
        IntrinsicDimension height = IntrinsicDimension.Height;
        IntrinsicSizeMode min = IntrinsicSizeMode.Min;
        IntrinsicRequest request = new IntrinsicRequest(forHeight, min, height, (byte) 2);
        long constraints = ConstraintsFactory.create(
                0, width, 0,
                0, 13
        );
        Object scopeWrapper = new MeasureScopeWrapper(($composer), $composer.getLayoutDirection());
        return measure((MeasureScope) scopeWrapper,
                request, constraints).getHeight();
    }


    /**
     * For a width query the known height is the fourth argument, with 7 as the last argument where
     * height queries pass 13.
     */
    default int minIntrinsicWidth(LayoutNodeOwner $composer, MeasureConstraints forHeight, int height) {
        IntrinsicDimension width = IntrinsicDimension.Width;
        IntrinsicSizeMode min = IntrinsicSizeMode.Min;
        IntrinsicRequest request = new IntrinsicRequest(forHeight, min, width, (byte) 2);
        long constraints = ConstraintsFactory.create(
                0,  0, 0,
                height, 7
        );
        Object scopeWrapper = new MeasureScopeWrapper(($composer), $composer.getLayoutDirection());
        return measure((MeasureScope) scopeWrapper,
                request, constraints).getWidth();
    }

    default int maxIntrinsicWidth(LayoutNodeOwner $composer, MeasureConstraints forHeight, int height) {
        IntrinsicDimension width = IntrinsicDimension.Width;
        IntrinsicSizeMode max = IntrinsicSizeMode.Max;
        IntrinsicRequest request = new IntrinsicRequest(forHeight, max, width, (byte) 2);
        long constraints = ConstraintsFactory.create(
               0, 0, 0,
                height, 7
        );
        Object scopeWrapper = new MeasureScopeWrapper(($composer), $composer.getLayoutDirection());
        return measure((MeasureScope) scopeWrapper,
                request, constraints).getWidth();
    }

    default int maxIntrinsicHeight(LayoutNodeOwner $composer, MeasureConstraints forHeight, int width) {
        IntrinsicDimension height = IntrinsicDimension.Height;
        IntrinsicSizeMode max = IntrinsicSizeMode.Max;
        IntrinsicRequest request = new IntrinsicRequest(forHeight, max, height, (byte) 2);
        long constraints = ConstraintsFactory.create(
                0, width, 0,
                0, 13
        );
        Object scopeWrapper = new MeasureScopeWrapper(($composer), $composer.getLayoutDirection());
        return measure((MeasureScope) scopeWrapper,
                request, constraints).getHeight();
    }
}
