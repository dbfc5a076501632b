/*
 * Joins Kotlin's KProperty and Function0, exposing the value through get().
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface ValueProvider extends KProperty, Function0 {
    Object get();
}
