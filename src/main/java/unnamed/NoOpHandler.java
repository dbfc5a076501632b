/*
 * A BaseHandler whose handle method returns at once with no effect.
 */
package unnamed;

public final class NoOpHandler extends BaseHandler {
    @Override
    public final void handle() {
    }
}
