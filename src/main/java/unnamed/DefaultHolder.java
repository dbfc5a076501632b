/*
 * Holds one shared AccountStore built with the byte argument 3.
 */
package unnamed;

public abstract class DefaultHolder {

    public static final AccountStore DEFAULT = new AccountStore((byte) 3);

}
