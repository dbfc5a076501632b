/*
 * Defines a destroy hook for objects that must release resources, plus a shared Companion whose
 * varargs destroy tears down many values in one call, reaching one level into lists, maps and
 * other iterables.
 */
package uniffi.ruma_events;

import java.util.ArrayList;
import java.util.Map;

// In addition, we implement a Companion object that allows calling destroy on multiple objects.
public interface Disposable {
    Companion COMPANION = Companion.$$INSTANCE;

    public void destroy();

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Arguments that are neither Disposable nor a collection, including null, are skipped
         * silently; nested collections are not searched, so a list of lists destroys nothing.
         */
        public final void destroy(Object... args) {
            for (Object arg : args) {
                if (arg instanceof Disposable) {
                    ((Disposable) arg).destroy();
                } else if (arg instanceof ArrayList) {
                    ArrayList list = (ArrayList) arg;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object item = list.get(i);
                        if (item instanceof Disposable) {
                            ((Disposable) item).destroy();
                        }
                    }
                } else if (arg instanceof Map) {
                    // A Map is not Iterable, so it needs its own branch; only its values are
                    // destroyed, never its keys.
                    for (Object item : ((Map) arg).values()) {
                        if (item instanceof Disposable) {
                            ((Disposable) item).destroy();
                        }
                    }
                } else if (arg instanceof Iterable) {
                    for (Object item : (Iterable) arg) {
                        if (item instanceof Disposable) {
                            ((Disposable) item).destroy();
                        }
                    }
                }
            }
        }
    }
}
