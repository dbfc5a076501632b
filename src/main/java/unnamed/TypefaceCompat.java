/*
 * Chooses a ChatIcons implementation once, at class load, by Android SDK level: 31 and up, 29, 28,
 * and older. measureFont sets a shared Paint to the given typeface, gets positioned glyphs from it
 * through g6.f, and returns a Font through g6.e. It returns null when there are no glyphs.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.os.Build;
import android.os.Trace;

public abstract class TypefaceCompat {
    public static ChatIcons createFromFamiliesWithDefault;
    public static Paint sharedPaint;

    static {
        vs0.l("TypefaceCompat static init");
        int i = Build.VERSION.SDK_INT;
        if (i >= 31) {
            createFromFamiliesWithDefault = new el2();
        } else if (i >= 29) {
            createFromFamiliesWithDefault = new dl2();
        } else if (i >= 28) {
            createFromFamiliesWithDefault = new cl2();
        } else {
            createFromFamiliesWithDefault = new bl2();
        }
        new tz0((byte) 0);
        sharedPaint = null;
        Trace.endSection();
    }

    public static Font measureFont(Typeface typeface) {
        // One Paint is created on first use and reused by every later call. Each call sets text
        // size 10 and the given typeface on it.
        Paint paint = sharedPaint;
        if (paint == null) {
            paint = new Paint();
            sharedPaint = paint;
        }
        paint.setTextSize(10.0f);
        sharedPaint.setTypeface(typeface);
        Paint paint2 = sharedPaint;
        PositionedGlyphs glyphs = g6.f(paint2);
        // With no glyphs there is nothing to take a font from, so null is returned.
        if (glyphs.glyphCount() == 0) {
            return null;
        }
        return g6.e(glyphs);
    }
}
