/*
 * Creates one shared static value when the class is first initialized.
 */
package unnamed;

public abstract class SharedHolder {
    public static final u60 sharedLocal;

    static {
        rx0 defaultFactory = new rx0((byte) 1);
        sharedLocal = new u60(defaultFactory, (byte) 1);
    }
}
