/*
 * Exposes a flags constant of 0; class initialization also makes one ConstraintsFactory.create
 * call.
 */
package unnamed;

public abstract class DefaultFlags
{
    public static final int flags;
    
    static {
        flags = 0;
        ConstraintsFactory.create(0, 0, 0, 0, 5);
    }
}
