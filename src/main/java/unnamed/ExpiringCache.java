/*
 * Has two uses, chosen by the constructor. The no-argument form holds two no2 objects that
 * setDimensions fills by splitting a packed long into two floats. The other form keeps a
 * weight-limited kn1 tracker that put fills, and passes any entry larger than the limit to a pq
 * delegate.
 */
package unnamed;

import java.util.Map;

public final class ExpiringCache {
   public final Object tracker;
   public final Object delegate;
   /**
    * Stays 0 with the no-argument constructor; put reads the limit from the tracker's b field, not
    * from here.
    */
   public long maxWeight;

   public ExpiringCache() {
      this.delegate = new no2();
      this.tracker = new no2();
   }

   public ExpiringCache(long maxWeight, pq delegate) {
      this.maxWeight = maxWeight;
      this.delegate = delegate;
      // The tracker gets this cache and the limit once, at construction.
      this.tracker = new kn1(this, this.maxWeight);
   }

   /**
    * The high 32 bits go to delegate and the low 32 bits to tracker, each read as a float. This
    * works only after the no-argument constructor; otherwise the no2 casts throw.
    */
   public void setDimensions(long key, long dimensions) {
      ((no2) this.delegate).a(key, Float.intBitsToFloat((int) (dimensions >> 32)));
      ((no2) this.tracker).a(key, Float.intBitsToFloat((int) (dimensions & 0xffffffffL)));
   }

   /**
    * Needs the two-argument constructor, because both tracker and delegate are cast to the types
    * it creates.
    */
   public void put(d31 key, lk0 value, Map map, long size) {
      kn1 tracker = (kn1) this.tracker;
      long maxWeight = tracker.b;
      Map entries = tracker.a;
      // A size equal to the limit is still kept here; only a strictly larger size goes to the
      // delegate.
      if (size <= maxWeight) {
         jn1 entry = new jn1(value, map, size);
         Object previous = entries.put(key, entry);
         long weightBefore = tracker.b();
         tracker.c = tracker.c(key, entry) + weightBefore;
         // When put replaces an existing key, the old entry's weight is adjusted for and the
         // tracker is notified with both the old and the new entry.
         if (previous != null) {
            tracker.c = tracker.b() - tracker.c(key, previous);
            tracker.a(key, previous, entry);
         }

         tracker.d(tracker.b);
      } else {
         // too large for this cache: drop any old entry and hand the value to the delegate
         Object previous = entries.remove(key);
         if (previous != null) {
            tracker.c = tracker.b() - tracker.c(key, previous);
            tracker.a(key, previous, null);
         }

         ((pq)this.delegate).f(key, value, map, size);
      }
   }
}
