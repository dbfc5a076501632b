/*
 * Static helpers for data-class code: mixInt folds one field into a running hash, and appendPairs
 * and finish build the toString text.
 */
package unnamed;

/** Data-class hashCode and toString steps. */
public final class DataClassSteps {
    private DataClassSteps() {
    }

    public static int mixInt(int value, int result, int factor) {
        // Adds before multiplying: value 5, result 1, factor 31 gives (1 + 5) * 31 = 186.
        return (result + value) * factor;
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder appendPairs(StringBuilder builder, String key1, Object value1, String key2, Object value2) {
        return builder.append(key1).append(value1).append(key2).append(value2);
    }
}
