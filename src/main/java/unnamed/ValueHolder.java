/*
 * Wraps a tf0 provider. a returns it, b invokes it and reads field a of the qb1 result, and
 * equality and hash depend only on the provider.
 */
package unnamed;

public final class ValueHolder implements ub1, rg0 {
   public final tf0 provider;

   public ValueHolder(tf0 provider) {
      this.provider = provider;
   }

   @Override   public final qg0 a() {
      return this.provider;
   }

   @Override   public final long b() {
      // The provider is invoked again on every call; the value is never cached.
      return ((qb1)this.provider.invoke()).a;
   }

   @Override   public final boolean equals(Object o) {
      // Any object that implements both ub1 and rg0 can be equal; its a() result is compared
      // against this provider through xo0.n.
      if (o instanceof ub1 && o instanceof rg0) {
         qg0 other = ((rg0)o).a();
         return xo0.n(this.provider, other);
      } else {
         return false;
      }
   }

   @Override   public final int hashCode() {
      return this.provider.hashCode();
   }
}
