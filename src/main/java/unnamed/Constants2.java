/*
 * Shared UI defaults built once at class load: two q91 values from bytes 28 and 29, a Spacing and
 * a Surface.
 */
package unnamed;

public final class Constants2 {
   public static final q91 smallIconSize;
   public static final q91 largeIconSize;
   public static final Spacing defaultSpacing = new Spacing((byte)0);
   public static final Surface defaultSurface = new Surface();

   static {
      smallIconSize = new q91((byte)28);
      largeIconSize = new q91((byte)29);
   }
}
