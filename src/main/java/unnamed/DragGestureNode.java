/*
 * A pointer-input modifier node that hands every pointer event to its onDrag callback. It reports
 * a fixed dismissable flag and a mutable enabled flag.
 */
package unnamed;

public final class DragGestureNode extends ModifierNode implements PointerInputNode {
    public final boolean dismissable;
    public boolean enabled;
    /**
     * This field is not final and can be replaced; onPointerEvent calls whichever function it
     * holds at that moment.
     */
    public Function1 onDrag;

    public DragGestureNode(boolean z, boolean z2, Function1 function1) {
        this.enabled = z;
        this.dismissable = z2;
        this.onDrag = function1;
    }

    @Override
    public final void onPointerEvent(PointerEventData pointerEventData) {
        this.onDrag.invoke(pointerEventData);
    }

    @Override
    public final boolean isDismissable() {
        return this.dismissable;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
