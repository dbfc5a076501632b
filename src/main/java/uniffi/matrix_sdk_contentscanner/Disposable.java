/*
 * Lets objects holding native resources be released explicitly, and gives a helper that releases
 * many at once. The helper destroys each Disposable argument and each Disposable found one level
 * down inside an argument that is an ArrayList, Map or other Iterable; anything else, including
 * null, is skipped.
 */
package uniffi.matrix_sdk_contentscanner;

import java.util.ArrayList;
import java.util.Map;

public interface Disposable {

    /**
     * Shared helper reached through the interface, for example Disposable.COMPANION.destroy(a,
     * list).
     */
    Companion COMPANION = Companion.$$INSTANCE;

    void destroy();

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}

        /**
         * Destroys every Disposable among the arguments, including those held
         * directly in lists, maps (values) and other iterables.
         */
        public final void destroy(Object... args) {
            // Only one level is searched: a list inside a list is not entered, so its Disposables
            // are not destroyed.
            for (Object arg : args) {
                if (arg instanceof Disposable) {
                    ((Disposable) arg).destroy();
                } else if (arg instanceof ArrayList<?>) {
                    ArrayList<?> list = (ArrayList<?>) arg;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object element = list.get(i);
                        if (element instanceof Disposable) {
                            ((Disposable) element).destroy();
                        }
                    }
                } else if (arg instanceof Map<?, ?>) {
                    // Only map values are destroyed; a Disposable used as a key is left alone.
                    for (Object element : ((Map<?, ?>) arg).values()) {
                        if (element instanceof Disposable) {
                            ((Disposable) element).destroy();
                        }
                    }
                } else if (arg instanceof Iterable<?>) {
                    for (Object element : (Iterable<?>) arg) {
                        if (element instanceof Disposable) {
                            ((Disposable) element).destroy();
                        }
                    }
                }
            }
        }
    }
}
