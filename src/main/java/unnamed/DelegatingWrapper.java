/*
 * Wraps a single press event as a PressInteraction, keeping the press it was given.
 */
package unnamed;

import androidx.compose.foundation.interaction.PressInteraction;

public final class DelegatingWrapper implements PressInteraction {
    public final PressInteraction.Press delegate;

    public DelegatingWrapper(PressInteraction.Press delegate) {
        this.delegate = delegate;
    }
}
