/*
 * Holds one shared q81 instance, created once when the class loads.
 */
package unnamed;

public abstract class Constants {
    public static final q81 DEFAULT_OPTIONS = new q81();
}
