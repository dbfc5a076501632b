/*
 * Cleaner backed by java.lang.ref.Cleaner: register schedules cleanupTask to run once resource
 * becomes phantom reachable, and wraps the registration in a JavaLangRefCleanable.
 */
package uniffi.ruma_events;

import java.lang.ref.Cleaner;
import java.util.Objects;

final class JavaLangRefCleaner implements UniffiCleaner {
  private final Cleaner cleaner;
  
  public JavaLangRefCleaner() {
    // Cleaner.create starts a separate cleaner thread for each instance.
    this.cleaner = Cleaner.create();
  }
  
  public final Cleaner getCleaner() {
    return cleaner;
  }
  
  @Override
  public UniffiCleaner.Cleanable register(Object resource, Runnable cleanupTask) {
    return new JavaLangRefCleanable(Objects.requireNonNull(this.cleaner.register(resource, cleanupTask)));
  }
}
