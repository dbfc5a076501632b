/*
 * Renders an object through a composable lambda with a composer, or clears it.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public interface SlotRenderer {
    void renderItem(Object obj, ComposableLambdaImpl composableLambdaImpl, Composer composer, int i);

    void clearItem(Object obj);
}
