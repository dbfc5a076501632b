package unnamed;

/** String concatenation steps that SendMessageAction's mention links use. */
public final class fb0 {
    private fb0() {
    }

    /** A StringBuilder holding the five parts in order (string concatenation). */
    public static StringBuilder o(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
