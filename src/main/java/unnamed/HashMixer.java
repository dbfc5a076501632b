package unnamed;

/** String-building steps outlined by the shrinker (first commit's name HashMixer), resolved member by member. */
public final class HashMixer {
    private HashMixer() {
    }

    /** A string template of two parts ("$a$b"). */
    public static String concat(String a, Object b) {
        return a + b;
    }
}
