/*
 * Ties a coroutine context to a lifecycle. If the lifecycle's d is already DESTROYED at
 * construction, or a later event finds it ordered at or before DESTROYED, the job looked up under
 * e2.a0 gets a(null); a missing job is skipped.
 */
package unnamed;

public final class LifecycleObserverImpl
implements sv0,
hx {
   public final wv0 lifecycle;
   public final yw context;

   public LifecycleObserverImpl(wv0 lifecycle, yw coroutineContext) {
      coroutineContext.getClass();
      this.lifecycle = lifecycle;
      this.context = coroutineContext;
      if (lifecycle.d == mv0.DESTROYED) {
         mp0 job = (mp0)coroutineContext.k(e2.a0);
         if (job != null) {
            job.a(null);
         }
      }
   }

   @Override
   public final yw e() {
      return this.context;
   }

   @Override
   public final void k(uv0 owner, lv0 event) {
      wv0 lifecycle = this.lifecycle;
      if (lifecycle.d.compareTo(mv0.DESTROYED) <= 0) {
         lifecycle.f(this);
         mp0 job = (mp0)this.context.k(e2.a0);
         if (job != null) {
            job.a(null);
         }
      }
   }
}
