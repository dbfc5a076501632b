/*
 * Resumption frame for ErrorChannel.handle. invokeSuspend stores the result, sets the sign bit of
 * label, and calls handle again with a null first argument and this frame.
 */
package unnamed;

public final class SuspendingContinuation2 extends bw {
   public final ErrorChannel owner;
   public int label;
   public Object result;
   public SuspendState state;

   public SuspendingContinuation2(ErrorChannel owner, aw continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, this);
   }
}
