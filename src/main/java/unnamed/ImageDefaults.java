/*
 * Declares seven option keys, each a c2 built around its default value (ja1.a, mn2.b, null, or a
 * Boolean). Two getters look a key up in an ae1 through ChannelFactory.C and cast what comes back;
 * only BITMAP_CONFIG_KEY and COLOR_SPACE_KEY are read this way here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class ImageDefaults {
    public static final c2 INITIAL_KEY;
    public static final c2 BITMAP_CONFIG_KEY;
    public static final c2 COLOR_SPACE_KEY;
    public static final c2 DEFAULT_ON_KEY;
    public static final c2 OPTIONAL_KEY;
    public static final c2 SECOND_DEFAULT_ON_KEY;
    public static final c2 DEFAULT_OFF_KEY;

    static {
        INITIAL_KEY = new c2(ja1.a);
        BITMAP_CONFIG_KEY = new c2(mn2.b);
        COLOR_SPACE_KEY = new c2(null);
        DEFAULT_ON_KEY = new c2(Boolean.TRUE);
        OPTIONAL_KEY = new c2(null);
        SECOND_DEFAULT_ON_KEY = new c2(Boolean.TRUE);
        DEFAULT_OFF_KEY = new c2(Boolean.FALSE);
    }

    public static final Bitmap.Config getBitmapConfig(ae1 ae1Var) {
        // The cast throws ClassCastException if the value found for this key is not a
        // Bitmap.Config; null passes through the cast.
        return (Bitmap.Config) ChannelFactory.C(ae1Var, BITMAP_CONFIG_KEY);
    }

    public static final ColorSpace getColorSpace(ae1 ae1Var) {
        return (ColorSpace) ChannelFactory.C(ae1Var, COLOR_SPACE_KEY);
    }
}
