/*
 * Continuation for outer.j. On resume it stores the result in L$0, sets the sign bit of label and
 * calls j again with null arguments and itself.
 */
package unnamed;

public final class ContinuationWrapper
extends bw {
   public Object L$0;
   public int label;
   public final e2 this$0;

   public ContinuationWrapper(e2 outer, bw continuationImpl) {
      super(continuationImpl);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.L$0 = object;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.j(null, null, this);
   }
}
