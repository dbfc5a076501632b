/*
 * Cleaner backed by the one that JNA's Cleaner.getCleaner returns. create uses it when
 * java.lang.ref.Cleaner is missing, and register wraps each registration in a UniffiJnaCleanable.
 */
package uniffi.ruma_events;

import com.sun.jna.internal.Cleaner;

import java.util.Objects;

final class UniffiJnaCleaner implements UniffiCleaner {
  private final Cleaner cleaner;
  
  public UniffiJnaCleaner() {
    this.cleaner = Cleaner.getCleaner();
  }
  
  @Override
  public UniffiCleaner.Cleanable register(Object resource, Runnable cleanupTask) {
    return new UniffiJnaCleanable(Objects.requireNonNull(this.cleaner.register(resource, cleanupTask)));
  }
}
