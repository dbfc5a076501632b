/*
 * Render part whose render call passes arguments 0, 1 and 2 of its params straight to the emitter
 * and ignores its other three parameters; DEFAULT is built from 3, 0 and 2.
 */
package unnamed;

public final class PartRenderer extends RenderPart {
    public static final PartRenderer DEFAULT = new PartRenderer(3, 0, 2);

    public PartRenderer(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void render(PartArgs markdownTokenParams, Emitter emitter, g62 definition, to1 old, Bounds range) {
        emitter.emit(markdownTokenParams.arg(0), markdownTokenParams.arg(1), markdownTokenParams.arg(2));
    }
}
