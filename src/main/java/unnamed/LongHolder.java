/*
 * Immutable ub1 that returns its constructor's long from b().
 */
package unnamed;

public final class LongHolder
implements ub1 {
   public final long durationMillis;

   public LongHolder(long durationMillis) {
      this.durationMillis = durationMillis;
   }

   @Override
   public final long b() {
      return this.durationMillis;
   }
}
