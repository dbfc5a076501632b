/*
 * Releases native-backed objects: a Disposable exposes destroy, and the companion's varargs
 * destroy walks a mix of single objects and containers. It calls destroy on each Disposable it
 * finds, looking at most one level into a container.
 */
package uniffi.matrix_sdk_common;

import java.util.ArrayList;
import java.util.Map;

public interface Disposable {
    public static final Companion COMPANION = Companion.$$INSTANCE;

    void destroy();

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * A null array throws NullPointerException at the getClass check. Null entries and values
         * that are not Disposable are skipped because instanceof is false for them. Nested
         * containers are not searched, so a list inside a list is left untouched.
         */
        public final void destroy(Object... args) {
            args.getClass();
            for (Object obj : args) {
                if (obj instanceof Disposable) {
                    ((Disposable) obj).destroy();
                } else if (obj instanceof ArrayList) {
                    // ArrayList is tested before the general Iterable case and is walked by index.
                    ArrayList arrayList = (ArrayList) obj;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        Object item = arrayList.get(i);
                        if (item instanceof Disposable) {
                            ((Disposable) item).destroy();
                        }
                    }
                } else if (obj instanceof Map) {
                    // Only map values are destroyed; keys are never touched.
                    for (Object item : ((Map) obj).values()) {
                        if (item instanceof Disposable) {
                            ((Disposable) item).destroy();
                        }
                    }
                } else if (obj instanceof Iterable) {
                    for (Object item : (Iterable) obj) {
                        if (item instanceof Disposable) {
                            ((Disposable) item).destroy();
                        }
                    }
                }
            }
        }
    }
}
