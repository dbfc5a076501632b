package unnamed;

/** The first commit's holder of merged statics; members are added as their callers join. */
public final class fb0 {
    private fb0() {
    }

    /** A StringBuilder holding the five parts in order (string concatenation). */
    public static StringBuilder o(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** The layout code's compositeKeyHash setter (ComposeHelpers). */
    public static void s(int hash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2<?, ?, ?> setter,
            androidx.compose.runtime.Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }

    /** A PathBuilder that starts with moveTo(x, y) (the icon paths' first step). */
    public static androidx.compose.ui.graphics.vector.PathBuilder c(float x, float y) {
        return new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x, y);
    }

    /** Data-class hash step: (result + value) * factor. */
    public static int addInt(int value, int result, int factor) {
        return (result + value) * factor;
    }

    /** Data-class toString ending: appends the last value and the suffix. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
