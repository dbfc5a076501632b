/*
 * Base type for drawing into a DrawScope from a float and a long.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class FrameRenderer {
    public abstract void draw(float f, long j, DrawScope canvas);
}
