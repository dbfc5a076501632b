/*
 * Measures laid-out text. buildLayout joins the items generated for the range from 0 to minLines
 * with newlines into a string. It wraps that string, the text input, density info and font
 * resolver into an AnnotatedLinkMap and builds a TextMeasure under fixed constraints. measureSize
 * uses a one-line result and packs its width into the high 32 bits and its height into the low 32
 * bits of a long.
 */
package unnamed;

public abstract class TextLayoutUtil {
    public static final String prefix = StringHelpers.repeat(10, "H");
    public static long measureSize(TextInput input, DensityInfo locale, FontResolver fontResolver) {
        TextMeasure textMeasure = buildLayout(input, locale, fontResolver, 1, false);
        int height = ToolbarIcons.toIntBits(textMeasure.height);
        return ((long) ToolbarIcons.toIntBits(textMeasure.paragraph.getWidth()) << 32) | (4294967295L & height);
    }

    public static final TextMeasure buildLayout(TextInput text, DensityInfo locale, FontResolver fontResolver, int minLines, boolean wrapOverflow) {
        String s = CollectionHelpers.joinToString(MathUtils.rangeTo(0, minLines), "\n", null, null, new CharTransform((byte) 8), 30);

        EmptyListHolder segmentsList = EmptyListHolder.INSTANCE;
        AnnotatedLinkMap linkMap = new AnnotatedLinkMap(s, text, segmentsList, segmentsList, fontResolver, locale, wrapOverflow);

        long c = ConstraintsFactory.createConstraints(0, 0, 0, 0, 15);
        return new TextMeasure(linkMap, minLines, 1, c);
    }
}
