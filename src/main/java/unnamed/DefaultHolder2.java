package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DefaultHolder2
{
    public static final AtomicReference current;
    
    static {
        // Starts at EmptyKey.INSTANCE, so a read before any set is non-null.
        current = new AtomicReference<>(EmptyKey.INSTANCE);
    }
}
