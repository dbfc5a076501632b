/*
 * Holds every argument of one ts0.c call except the composer, fixed in final fields at
 * construction. invoke supplies the composer from its first argument, derives a changed value from
 * changedInt, forwards everything with defaultBits to ts0.c and returns em2.a.
 */
package unnamed;

public final class ComposeLambdaWrapper implements ig0 {
    public final r51 modifier;
    public final qu0 style;
    public final ef1 item;
    public final re shape;
    public final pi alignment;
    public final cc0 painter;
    public final boolean enabled;
    public final l7 interactionSource;
    public final eg0 colors;
    public final short changedBits;
    public final short defaultBits;
    private final int changedInt;

    public ComposeLambdaWrapper(
        r51 modifier,
        qu0 style,
        ef1 item,
        re shape,
        pi alignment,
        cc0 painter,
        boolean enabled,
        l7 interactionSource,
        eg0 colors,
        int changed,
        int defaults
    ) {
        this.modifier = modifier;
        this.style = style;
        this.item = item;
        this.shape = shape;
        this.alignment = alignment;
        this.painter = painter;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        // changed is stored twice. The short cast keeps only the low 16 bits, so 0x12345 becomes
        // 0x2345, while changedInt keeps all 32 bits for invoke.
        this.changedBits = (short) changed;
        this.changedInt = changed;
        this.defaultBits = (short) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException unless obj is a ch0. The next statement likewise
        // requires obj2 to be a non-null Integer, whose value is then ignored.
        ch0 composer = (ch0) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before pr0.R. The full int bit set is passed, so the high bits are kept
        // and nothing is sign-extended.
        int updatedChanged = pr0.R(changedInt | 1);
        ts0.c(
            modifier,
            style,
            item,
            shape,
            alignment,
            painter,
            enabled,
            interactionSource,
            colors,
            composer,
            updatedChanged,
            defaultBits
        );
        return em2.a;
    }
}
