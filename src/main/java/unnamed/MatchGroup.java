/*
 * Immutable value that pairs a matched string with its index range. equals and hashCode use both
 * fields, and toString prints them.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class MatchGroup {
   public final String value;
   public final IntRange range;

   public MatchGroup(String value, IntRange range) {
      this.value = value;
      this.range = range;
   }

   @Override   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof MatchGroup) {
            MatchGroup other = (MatchGroup)o;
            // value and range must be non-null here, or comparing throws.
            if (this.value.equals(other.value) && this.range.equals(other.range)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override   public final int hashCode() {
      // Example: the hash is value.hashCode() * 31 + range.hashCode(), so equal pairs always hash
      // alike.
      int result = this.value.hashCode() * 31;
      return this.range.hashCode() + result;
   }

   @Override   public final String toString() {
      return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
   }
}
