package unnamed;

/** Steps outlined by the shrinker (named HashMixer here): string templates and data-class hashCode steps, member by member. */
public final class HashMixer {
    private HashMixer() {
    }

    /** A string template of two parts ("$a$b"). */
    public static String concat(String a, Object b) {
        return a + b;
    }

    public static int mixString(String value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    public static int mixBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    public static int mixLong(int result, int factor, long value) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int addString(String value, int result, int factor) {
        return mixString(value, result, factor);
    }

    public static int addBoolean(int result, int factor, boolean value) {
        return mixBoolean(result, factor, value);
    }

    /** A string template of three parts ("$prefix$value$suffix"). */
    public static String h(int value, String prefix, String suffix) {
        return StringConcat.wrap(value, prefix, suffix);
    }
}
