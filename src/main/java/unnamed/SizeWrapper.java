/*
 * Wraps another e21 and passes five of its methods straight through; only e builds a new result.
 * The mode byte picks which pair of enum types sizeMode and dimension are cast to, and it is also
 * stored as the tag of the ac0 that e returns. e asks the delegate for a size along the chosen
 * dimension, calling Z or f when the mode enum is Max and O or b0 otherwise. The other dimension
 * is filled from the constraints when uu.c or uu.d allows, and with 32767 otherwise.
 */
package unnamed;

public final class SizeWrapper implements e21 {
   /**
    * Mode 0 pairs with ro0/uo0, mode 1 with m21/n21 and any other value with aa1/ba1. Enums of any
    * other type make the casts in e throw.
    */
   public final byte mode;
   public final e21 delegate;
   public final Enum sizeMode;
   public final Enum dimension;

   public SizeWrapper(e21 delegate, Enum sizeMode, Enum dimension, byte mode) {
      this.mode = mode;
      this.delegate = delegate;
      this.sizeMode = sizeMode;
      this.dimension = dimension;
   }

   @Override
   public final int O(int value) {
      // Every case forwards identically, so mode changes nothing here; the same holds for Z, b0, f
      // and k.
      switch (this.mode) {
         case 0:
            return this.delegate.O(value);
         case 1:
            return this.delegate.O(value);
         default:
            return this.delegate.O(value);
      }
   }

   @Override
   public final int Z(int value) {
      switch (this.mode) {
         case 0:
            return this.delegate.Z(value);
         case 1:
            return this.delegate.Z(value);
         default:
            return this.delegate.Z(value);
      }
   }

   @Override
   public final int b0(int value) {
      switch (this.mode) {
         case 0:
            return this.delegate.b0(value);
         case 1:
            return this.delegate.b0(value);
         default:
            return this.delegate.b0(value);
      }
   }

   @Override
   public final hi1 e(long constraints) {
      byte mode = this.mode;
      Enum sizeMode = this.sizeMode;
      Enum dimension = this.dimension;
      e21 d = this.delegate;
      // Used for the cross dimension when the constraints supply no value for it.
      int unbounded = 32767;
      switch (mode) {
         case 0: {
            uo0 dim = (uo0) dimension;
            ro0 sm = (ro0) sizeMode;
            ro0 maxMode = ro0.Max;
            ac0 placeable;
            if (dim == uo0.Width) {
               // Width case: the delegate's size is computed from uu.g(constraints) and goes into
               // the first ac0 slot.
               int primary = sm == maxMode ? d.Z(uu.g(constraints)) : d.O(uu.g(constraints));
               int secondary = uu.c(constraints) ? uu.g(constraints) : unbounded;
               placeable = new ac0(primary, secondary, (byte) 0);
            } else {
               int primary = sm == maxMode ? d.f(uu.h(constraints)) : d.b0(uu.h(constraints));
               int secondary = uu.d(constraints) ? uu.h(constraints) : unbounded;
               // Height case: the argument order is swapped so the computed size lands in the
               // second slot. For example, a size of 40 with uu.d false gives ac0(32767, 40, 0).
               placeable = new ac0(secondary, primary, (byte) 0);
            }
            return placeable;
         }
         // Same logic as case 0 with m21/n21, and the ac0 is tagged 1.
         case 1: {
            n21 dim = (n21) dimension;
            m21 sm = (m21) sizeMode;
            m21 maxMode = m21.Max;
            ac0 placeable;
            if (dim == n21.Width) {
               int primary = sm == maxMode ? d.Z(uu.g(constraints)) : d.O(uu.g(constraints));
               int secondary = uu.c(constraints) ? uu.g(constraints) : unbounded;
               placeable = new ac0(primary, secondary, (byte) 1);
            } else {
               int primary = sm == maxMode ? d.f(uu.h(constraints)) : d.b0(uu.h(constraints));
               int secondary = uu.d(constraints) ? uu.h(constraints) : unbounded;
               placeable = new ac0(secondary, primary, (byte) 1);
            }
            return placeable;
         }
         // Same logic again with aa1/ba1, and the ac0 is tagged 2.
         default: {
            ba1 dim = (ba1) dimension;
            aa1 sm = (aa1) sizeMode;
            aa1 maxMode = aa1.Max;
            ac0 placeable;
            if (dim == ba1.Width) {
               int primary = sm == maxMode ? d.Z(uu.g(constraints)) : d.O(uu.g(constraints));
               int secondary = uu.c(constraints) ? uu.g(constraints) : unbounded;
               placeable = new ac0(primary, secondary, (byte) 2);
            } else {
               int primary = sm == maxMode ? d.f(uu.h(constraints)) : d.b0(uu.h(constraints));
               int secondary = uu.d(constraints) ? uu.h(constraints) : unbounded;
               placeable = new ac0(secondary, primary, (byte) 2);
            }
            return placeable;
         }
      }
   }

   @Override
   public final int f(int value) {
      switch (this.mode) {
         case 0:
            return this.delegate.f(value);
         case 1:
            return this.delegate.f(value);
         default:
            return this.delegate.f(value);
      }
   }

   @Override
   public final Object k() {
      switch (this.mode) {
         case 0:
            return this.delegate.k();
         case 1:
            return this.delegate.k();
         default:
            return this.delegate.k();
      }
   }
}
