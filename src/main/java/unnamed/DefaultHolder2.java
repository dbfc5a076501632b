package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.Composer;

public abstract class DefaultHolder2
{
    public static final AtomicReference current;
    
    static {
        // Starts at Composer.Empty, so a read before any set is non-null.
        current = new AtomicReference<>(Composer.Companion.getEmpty());
    }
}
