/*
 * Exposes StyleTokens.DEFAULT as one shared static default style.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final StyleTokens defaultStyle = StyleTokens.DEFAULT;
}
