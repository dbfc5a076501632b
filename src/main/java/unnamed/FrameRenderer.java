package unnamed;

/**
 * Subclasses implement draw onto the given target.
 */
public abstract class FrameRenderer {
    public abstract void draw(float f, long j, DrawTarget canvas);
}
