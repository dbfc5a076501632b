/*
 * Span that forces each line it covers to a fixed height by rewriting the font metrics' ascent and
 * descent. chooseHeight computes the adjusted values the first time it sees a line with positive
 * height, splitting the extra or missing space between top and bottom by topRatio. The first line
 * of the text takes adjustedTop and the line ending at spanEnd takes adjustedDescent, which lets
 * keepTop and keepBottom keep the font's own edges there.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class TopRatioLineHeightSpan implements LineHeightSpan {
    public int adjustedAscent;
    public int adjustedDescent;
    public int adjustedTop;
    public int adjustedBottom;
    public final int alignmentMode;
    public final boolean keepBottom;
    public final boolean keepTop;
    public int extraBottom;
    public final float lineHeight;
    public int extraTop;
    public final float topRatio;
    public final int spanEnd;

    public TopRatioLineHeightSpan(float lineHeight, int spanEnd, boolean keepTop, boolean keepBottom, float topRatio, int alignmentMode) {
        this.lineHeight = lineHeight;
        this.spanEnd = spanEnd;
        this.keepTop = keepTop;
        this.keepBottom = keepBottom;
        this.topRatio = topRatio;
        this.alignmentMode = alignmentMode;
        // Integer.MIN_VALUE marks the adjusted values as not yet computed; chooseHeight checks
        // adjustedTop against it.
        int unset = Integer.MIN_VALUE;
        this.adjustedTop = unset;
        this.adjustedAscent = unset;
        this.adjustedBottom = unset;
        this.adjustedDescent = unset;
        // -1 asks chooseHeight to derive the ratio from the font, as the ascent's share of the
        // line height.
        if (!(0.0f <= topRatio && topRatio <= 1.0f) && topRatio != -1.0f) {
            ErrorHelper.illegalArgument("topRatio should be in [0..1] range or -1");
        }
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int currentLineHeight, Paint.FontMetricsInt fontMetrics) {
        int descent = fontMetrics.descent;
        int ascent = fontMetrics.ascent;
        // Lines whose metrics give zero or negative height are left untouched.
        if (descent - ascent > 0) {
            boolean isFirstLine = start == 0;
            boolean isLastLine = end == spanEnd;
            // Values are computed once and reused for every following line of the span.
            if (!isFirstLine || !isLastLine || !keepTop || !keepBottom || alignmentMode == 2) {
                if (adjustedTop == Integer.MIN_VALUE) {
                    // The target height is lineHeight rounded up, for example 30.2 becomes 31.
                    // diff is how far the font line must grow (positive) or shrink (negative), so
                    // a 24-high font line gives 7.
                    int ceiledHeight = (int) (float) Math.ceil(lineHeight);
                    int diff = ceiledHeight - (descent - ascent);
                    // In mode 1, a line already at least as tall as the target keeps its own
                    // metrics and gets no extra space.
                    if (alignmentMode == 1 && diff <= 0) {
                        int fmAscent = adjustedAscent = fontMetrics.ascent;
                        int fmDescent = adjustedBottom = fontMetrics.descent;
                        adjustedTop = fmAscent;
                        adjustedDescent = fmDescent;
                        extraTop = 0;
                        extraBottom = 0;
                    } else {
                        float ratio = topRatio;
                        if (ratio == -1.0f) {
                            ratio = Math.abs((float) fontMetrics.ascent) / (fontMetrics.descent - fontMetrics.ascent);
                        }
                        // Growing puts (1 - ratio) of diff below the text, and shrinking takes
                        // ratio of it from the bottom. For example, with ascent -18, descent 6,
                        // diff 7 and ratio 0.75, the descent becomes 6 + ceil(1.75) = 8 and the
                        // ascent 8 - 31 = -23.
                        int descentOffset = (int) (float) (diff <= 0 ? Math.ceil(diff * ratio) : Math.ceil((1.0f - ratio) * diff));
                        int currentDescent = fontMetrics.descent;
                        int newDescent = descentOffset + currentDescent;
                        adjustedBottom = newDescent;
                        int newAscent = newDescent - ceiledHeight;
                        adjustedAscent = newAscent;
                        // Mode 0, or any growing or exact fit, applies the new edges except where
                        // keepTop or keepBottom keeps the font's. extraTop and extraBottom record
                        // how far each edge moved.
                        if (alignmentMode == 0 || diff >= 0) {
                            if (keepTop) {
                                newAscent = fontMetrics.ascent;
                            }
                            adjustedTop = newAscent;
                            if (keepBottom) {
                                newDescent = currentDescent;
                            }
                            adjustedDescent = newDescent;
                            extraTop = fontMetrics.ascent - newAscent;
                            extraBottom = newDescent - currentDescent;
                        } else if (alignmentMode == 2) {
                            int fmAscent = fontMetrics.ascent;
                            adjustedTop = keepTop ? Math.max(fmAscent, newAscent) : Math.min(fmAscent, newAscent);
                            int fmDescent = fontMetrics.descent;
                            int bottom = adjustedBottom;
                            adjustedDescent = keepBottom ? Math.min(fmDescent, bottom) : Math.max(fmDescent, bottom);
                            extraTop = 0;
                            extraBottom = 0;
                        }
                    }
                }
                // Only the text's first line uses adjustedTop and only the line ending at spanEnd
                // uses adjustedDescent; every other line gets adjustedAscent and adjustedBottom.
                fontMetrics.ascent = isFirstLine ? adjustedTop : adjustedAscent;
                fontMetrics.descent = isLastLine ? adjustedDescent : adjustedBottom;
                return;
            }
        }
    }
}
