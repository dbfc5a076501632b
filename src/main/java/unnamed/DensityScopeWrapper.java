/*
 * Adapts a DensityScope into a MeasureScope: every overridden method passes its arguments
 * unchanged to the wrapped density and returns its result. Unit conversion, layout direction,
 * lookahead state and both layout() overloads therefore all come from the one object given at
 * construction. The constructor also runs the LambdaCache's factory once to get the ItemProvider
 * kept by this wrapper, and it starts with a fresh CacheMap. None of the forwarding methods touch
 * either of these.
 */
package unnamed;

import java.util.Map;

public final class DensityScopeWrapper implements MeasureScope {
    /**
     * The LambdaCache passed in; the constructor has already invoked its factory once.
     */
    public final LambdaCache cache;
    public final DensityScope density;
    public final ItemProvider itemProvider;
    public final CacheMap cacheMap;

    public DensityScopeWrapper(LambdaCache factory, DensityScope density) {
        this.cache = factory;
        this.density = density;
        // The factory's result is cast, so a factory that returns anything other than an
        // ItemProvider fails here with a ClassCastException.
        this.itemProvider = (ItemProvider) factory.factory.invoke();
        Defaults2.createEmpty();
        this.cacheMap = new CacheMap();
    }

    @Override
    public final float toDp(float f) {
        return density.toDp(f);
    }

    @Override
    public final int roundToPx(long j) {
        return density.roundToPx(j);
    }

    @Override
    public final float toPx(long j) {
        return density.toPx(j);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 rulers, Function1 block) {
        return density.layout(width, height, alignmentLines, rulers, block);
    }

    @Override
    public final int roundToPx(float f) {
        return density.roundToPx(f);
    }

    @Override
    public final float getDensity() {
        return density.getDensity();
    }

    @Override
    public final long toSize(long j) {
        return density.toSize(j);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return density.getLayoutDirection();
    }

    @Override
    public final float toDp(long j) {
        return density.toDp(j);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 block) {
        return density.layout(width, height, alignmentLines, block);
    }

    @Override
    public final float getFontScale() {
        return density.getFontScale();
    }

    @Override
    public final boolean isLookingAhead() {
        return density.isLookingAhead();
    }

    @Override
    public final long toSp(float f) {
        return density.toSp(f);
    }

    @Override
    public final long pxToSp(float f) {
        return density.pxToSp(f);
    }

    @Override
    public final long toDpSize(long j) {
        return density.toDpSize(j);
    }

    @Override
    public final float toDp(int i) {
        return density.toDp(i);
    }

    @Override
    public final float toPx(float f) {
        return density.toPx(f);
    }
}
