/*
 * Base for painters that draw into a draw scope at a given size, applying alpha, color filter and
 * layout direction. drawPainter first offers each alpha or filter change to the subclass hooks.
 * When a hook returns false, the change goes onto a lazily created paint, and dirty marks that
 * drawing must pass through a saved layer using that paint. It then calls setBounds on the draw
 * context with the space left around the painter, calls onDraw, and afterwards passes the negated
 * values, on the failing path as well.
 */
package unnamed;

public abstract class BasePainter {
    /**
     * When true, onDraw runs inside saveLayer with paint. It is set true when the paint takes an
     * alpha other than 1 or a non-null filter, and false when it takes alpha 1 or a null filter.
     */
    public boolean dirty;
    /**
     * Last alpha seen by drawPainter; a change is processed only when the incoming value differs
     * from it.
     */
    public float alpha = 1.0f;
    public ColorTint colorFilter;
    public LayoutDirectionMode layoutDirection = LayoutDirectionMode.Ltr;
    public PaintHandle paint;

    /**
     * Return true when the subclass applies alpha itself; drawPainter then leaves paint and dirty
     * untouched.
     */
    public boolean applyAlpha(float f) {
        return false;
    }

    /**
     * Return true when the subclass applies the filter itself; drawPainter then leaves paint and
     * dirty untouched.
     */
    public boolean applyColorFilter(ColorTint colorFilter) {
        return false;
    }

    /**
     * Called by drawPainter only when the scope's direction differs from the last one seen.
     */
    public void onLayoutDirectionChanged(LayoutDirectionMode layoutDirection) {
    }

    public abstract void onDraw(DrawTarget drawScope);

    public abstract long getIntrinsicSize();

    /**
     * j packs the painter's width into the high 32 bits and its height into the low 32 bits as
     * float bits, the same way drawScope.getSize() does; f is the alpha.
     */
    public final void drawPainter(DrawTarget drawScope, long j, float f, ColorTint colorFilter) {
        PaintHandle paint;
        if (this.alpha != f) {
            if (!applyAlpha(f)) {
                PaintHandle paint2 = this.paint;
                if (f == 1.0f) {
                    if (paint2 != null) {
                        paint2.setAlpha(f);
                    }
                    this.dirty = false;
                } else {
                    if (paint2 == null) {
                        PaintHandle createPaint = ListUtils.createPaint();
                        PaintHandle paint3 = this.paint;
                        paint2 = paint3 == null ? createPaint : paint3;
                        if (paint3 == null) {
                            this.paint = createPaint;
                        }
                    }
                    paint2.setAlpha(f);
                    this.dirty = true;
                }
            }
            this.alpha = f;
        }
        if (!MatrixUtils.areEqual(this.colorFilter, colorFilter)) {
            if (!applyColorFilter(colorFilter)) {
                PaintHandle paint4 = this.paint;
                if (colorFilter == null) {
                    if (paint4 != null) {
                        paint4.setColorFilter(null);
                    }
                    this.dirty = false;
                } else {
                    if (paint4 == null) {
                        PaintHandle createPaint2 = ListUtils.createPaint();
                        PaintHandle paint5 = this.paint;
                        paint4 = paint5 == null ? createPaint2 : paint5;
                        if (paint5 == null) {
                            this.paint = createPaint2;
                        }
                    }
                    paint4.setColorFilter(colorFilter);
                    this.dirty = true;
                }
            }
            this.colorFilter = colorFilter;
        }
        LayoutDirectionMode layoutDirection = drawScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection);
            this.layoutDirection = layoutDirection;
        }
        // Leftover width and height. Example: a 300x200 scope and a 100x50 painter give 200 and
        // 150.
        float f2 = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - Float.intBitsToFloat((int) (j >> 32));
        long size = drawScope.getSize();
        ((ErrorChannel) drawScope.getDrawContext().file).setBounds(0.0f, 0.0f, f2, Float.intBitsToFloat((int) (size & 4294967295L)) - Float.intBitsToFloat((int) (4294967295L & j)));
        // Nothing is drawn at alpha 0 or below, or with a zero or negative width or height, but
        // the bounds are still negated at the end.
        if (f > 0.0f) {
            try {
                if (Float.intBitsToFloat((int) (j >> 32)) > 0.0f && Float.intBitsToFloat((int) (j & 4294967295L)) > 0.0f) {
                    if (this.dirty) {
                        // The layer bounds are built from the painter's size j.
                        RectBounds bounds = SecurityIconCache.packRange(0L, (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L))) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32))) << 32));
                        LayerCanvas canvas = drawScope.getDrawContext().getCanvas();
                        PaintHandle paint6 = this.paint;
                        if (paint6 == null) {
                            PaintHandle createPaint3 = ListUtils.createPaint();
                            PaintHandle paint7 = this.paint;
                            if (paint7 != null) {
                                createPaint3 = paint7;
                            } else {
                                this.paint = createPaint3;
                            }
                            paint = createPaint3;
                        } else {
                            paint = paint6;
                        }
                        try {
                            canvas.saveLayer(bounds, paint);
                            onDraw(drawScope);
                        } finally {
                            canvas.restore();
                        }
                    } else {
                        onDraw(drawScope);
                    }
                }
            } catch (Throwable th) {
                ((ErrorChannel) drawScope.getDrawContext().file).setBounds(-0.0f, -0.0f, -f2, -(Float.intBitsToFloat((int) (size & 4294967295L)) - Float.intBitsToFloat((int) (4294967295L & j))));
                throw th;
            }
        }
        ((ErrorChannel) drawScope.getDrawContext().file).setBounds(-0.0f, -0.0f, -f2, -(Float.intBitsToFloat((int) (size & 4294967295L)) - Float.intBitsToFloat((int) (4294967295L & j))));
    }
}
