/*
 * Holds every argument of one ActionButton.Text call and replays it when invoke gets a
 * ComposeContext as its first argument. The second argument is ignored, and the shared unit value
 * is returned.
 */
package unnamed;

import java.util.Map;

public final class TextLayoutInvoker implements BinaryFunction {
    public final SearchResultsHolder text;
    public final UiModifier modifier;
    public final long startOffset;
    public final long endOffset;
    public final FontFamilySpec fontFamily;
    public final long letterSpacing;
    public final long lineHeight;
    public final boolean softWrap;
    public final boolean overflow;
    public final int maxLines;
    public final boolean includeFontPadding;
    public final Map placeholders;
    public final UnaryFunction resolver;
    public final DensitySpec density;

    /**
     * The final flags parameter is neither stored nor read. overflow stays a boolean throughout,
     * unlike softWrap and includeFontPadding.
     */
    public TextLayoutInvoker(SearchResultsHolder text, UiModifier modifier, long startOffset, long endOffset, FontFamilySpec fontFamily, long letterSpacing, long lineHeight, int softWrap, boolean overflow, int maxLines, int includeFontPadding, Map placeholders, UnaryFunction resolver, DensitySpec density, int flags) {
        this.text = text;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        // softWrap and includeFontPadding arrive as ints, are kept as booleans (nonzero means
        // true) and are sent back as 1 or 0, so an input of 2 is replayed as 1.
        this.softWrap = softWrap != 0;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.includeFontPadding = includeFontPadding != 0;
        this.placeholders = placeholders;
        this.resolver = resolver;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // The changed-flags value is always computed from the constant 1, so every replay passes
        // the same value.
        int updateChangedFlags = Utils.updateChangedFlags(1);
        ActionButton.Text(this.text, this.modifier, this.startOffset, this.endOffset, this.fontFamily, this.letterSpacing, this.lineHeight, this.softWrap ? 1 : 0, this.overflow, this.maxLines, this.includeFontPadding ? 1 : 0, this.placeholders, this.resolver, this.density, composer, updateChangedFlags);
        return UnitValue.VALUE;
    }
}
