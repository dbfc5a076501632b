/*
 * Exposes one fixed size value, 200, set when the class loads.
 */
package unnamed;

public abstract class SizeConstants {
    public static final float DEFAULT_SIZE;

    static {
        oa.d(16.0f, 8.0f);
        DEFAULT_SIZE = 200.0f;
    }
}
