/*
 * Continuation state for RoomTimeline.paginateUntilFound. Resuming stores the result in L$0, sets
 * the sign bit of label and re-enters that method with null, 0 and itself.
 */
package unnamed;

import app.poppy.core.timeline.RoomTimeline;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimelineContinuation
extends ContinuationImpl {
   public int I$0;
   public int I$1;
   public Object L$0;
   public String L$1;
   public byte Z$0;
   public int label;
   public final RoomTimeline this$0;

   public TimelineContinuation(RoomTimeline roomTimeline, ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.this$0 = roomTimeline;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.L$0 = object;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.paginateUntilFound(null, 0, this);
   }
}
