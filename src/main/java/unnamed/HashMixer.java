package unnamed;

/** Data-class hashCode steps outlined by the shrinker (first commit's name): (result + hash) * factor. */
public final class HashMixer {
    private HashMixer() {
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
}
