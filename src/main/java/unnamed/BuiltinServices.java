/*
 * Builds the static services list once, when the class loads. It takes a one-element array holding
 * a BuiltinServiceProvider and passes it through IteratorWrapper and OnceSequence.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class BuiltinServices {
    public static final List services;

    static {
        Iterator<ServiceProvider> iterator;
        try {
            iterator = Arrays.asList(new ServiceProvider[]{new BuiltinServiceProvider()}).iterator();
        } catch (Throwable th) {
            // Any failure while creating the provider or its array surfaces as a
            // ServiceConfigurationError.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        iterator.getClass();
        IteratorWrapper wrapper = new IteratorWrapper(iterator, (byte) 1);
        services = CollectionUtils.toList(new OnceSequence(wrapper));
    }
}
