package unnamed;

/** A string template of three parts ("$a$b$c") outlined by the shrinker (TextUtil.concat), and a data-class hashCode step. */
final class TextUtil {
    private TextUtil() {}

    static String concat(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    /** A data-class hashCode step: (result + value's hash) * factor. */
    static int combineHash(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }
}
