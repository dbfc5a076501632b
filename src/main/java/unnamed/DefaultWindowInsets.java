/*
 * Concrete WindowInsetsCompatBase that adds no behavior and only forwards to its superclass
 * constructors.
 */
package unnamed;

public final class DefaultWindowInsets extends WindowInsetsCompatBase {

    public DefaultWindowInsets(InsetsCompat insets) {
        super(insets);
    }

    public DefaultWindowInsets() {
        super();
    }
}
