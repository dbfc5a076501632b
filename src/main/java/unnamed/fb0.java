package unnamed;

/** The first commit's holder of merged statics; members are added as their callers join. */
public final class fb0 {
    private fb0() {
    }

    /** A StringBuilder holding the five parts in order (string concatenation). */
    public static StringBuilder o(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
