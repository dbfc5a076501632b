/*
 * Immutable snapshot of one back-gesture sample. The constructor copies the touch position,
 * progress, swipe edge and frame time out of a BackGestureState. toString prints all five values
 * under the label BackEventCompat.
 */
package unnamed;

public final class BackEventData {
    public final long frameTimeMillis;
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    /**
     * The five primitive fields are read once and the state object is not kept, so later changes
     * to that state do not show in this snapshot.
     */
    public BackEventData(BackGestureState state) {
        this.touchX = state.touchX;
        this.touchY = state.touchY;
        this.progress = state.progress;
        this.swipeEdge = state.swipeEdge;
        this.frameTimeMillis = state.frameTimeMillis;
    }

    @Override
    public final String toString() {
        float f = this.touchX;
        float f2 = this.touchY;
        float f3 = this.progress;
        int i = this.swipeEdge;
        long j = this.frameTimeMillis;
        StringBuilder sb = new StringBuilder("BackEventCompat(touchX=");
        sb.append(f);
        sb.append(", touchY=");
        sb.append(f2);
        sb.append(", progress=");
        sb.append(f3);
        sb.append(", swipeEdge=");
        sb.append(i);
        sb.append(", frameTimeMillis=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}
