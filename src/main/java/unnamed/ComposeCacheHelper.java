/*
 * Returns a RememberedPair for two inputs. It hands back the shared defaultPair when both equal
 * d2.k and e2.p, and otherwise caches a pair in the composer slot read by K() and written by e0.
 */
package unnamed;

public abstract class ComposeCacheHelper {
   public static final RememberedPair defaultPair;

   static {
      defaultPair = new RememberedPair(d2.k, e2.p);
   }

   public static final RememberedPair rememberPair(re values, PollingHandle handle, ch0 composer, int flags) {
      // Both arguments at their defaults: reuse the shared instance
      if (values.equals(d2.k) && xo0.n(handle, e2.p)) {
         composer.V(-1073830487);
         composer.p(false);
         return defaultPair;
      } else {
         composer.V(-1073779616);
         // Bits 14 of flags describe values and bits 112 describe handle. For example, flags&6 ==
         // 4 forces 1, flags&14 == 2 gives 0 without calling f, and 0 asks f(values).
         int changed = (((flags & 14) ^ 6) > 4 && composer.f(values) || (flags & 6) == 4 ? 1 : 0)
               | ((((flags & 112) ^ 48) <= 32 || !composer.f(handle)) && (flags & 48) != 32 ? 0 : 1);

         Object cached = composer.K();
         if (changed != 0 || cached == ys.a) {
            cached = new RememberedPair(values, handle);
            composer.e0(cached);
         }

         RememberedPair pair = (RememberedPair)cached;
         composer.p(false);
         return pair;
      }
   }
}
