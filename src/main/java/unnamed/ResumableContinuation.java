/*
 * Holds the frame for DragDetection.detect's suspend state machine: its fields keep detect's
 * locals across a suspension, and invokeSuspend stores the resumed result, flags the label, then
 * calls detect again with only this frame.
 */
package unnamed;

public final class ResumableContinuation extends Continuation2 {

    public Callback2 block;
    public PendingInput pending;
    public InputEvent event;
    public MotionTracker tracker;
    public PositionRef position;
    public float amount;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the suspend state machine.
        this.label |= 0x80000000;
        return DragDetection.detect(null, 0L, null, this);
    }
    public ResumableContinuation(ContinuationRef continuation) {
        super(continuation);
    }
}
