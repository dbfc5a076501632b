package unnamed;

/**
 * Keeps paginateUntilFound's locals (I$0, I$1, L$1, Z$0) across suspensions; invokeSuspend resumes
 * it with this continuation.
 */
public final class TimelineContinuation
extends bw {
   public int I$0;
   public int I$1;
   public Object L$0;
   public String L$1;
   public byte Z$0;
   public int label;
   public final RoomTimeline this$0;

   public TimelineContinuation(RoomTimeline roomTimeline, bw continuationImpl) {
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
