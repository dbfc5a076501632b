/*
 * Singleton Destination with key "about". Any AboutTab equals any other and all share one constant
 * hash code, so a fresh instance behaves as the same key as the shared one.
 */
package unnamed;

public final class AboutTab
implements Destination {
   public static final AboutTab instance;

   static {
      instance = new AboutTab();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AboutTab)) {
         return false;
      }
      return true;
   }

   @Override
   public final String getKey() {
      return "about";
   }

   @Override
   public final int hashCode() {
      return -2110210364;
   }

   @Override
   public final String toString() {
      return "About";
   }
}
