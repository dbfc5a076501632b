/*
 * Stateless DefaultScale with one shared instance made at class initialization.
 */
package unnamed;

public final class EmptyPolicy implements DefaultScale
{
    public static final EmptyPolicy INSTANCE;
    
    static {
        INSTANCE = new EmptyPolicy();
    }
}
