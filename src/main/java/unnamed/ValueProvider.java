package unnamed;

/**
 * Combines eq0 and tf0 into one type and adds a no-argument get().
 */
public interface ValueProvider extends eq0, tf0 {
    Object get();
}
