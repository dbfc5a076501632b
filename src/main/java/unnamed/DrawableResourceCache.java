/*
 * Loads drawables by resource id, first from a per-Context cache of weakly held constant states
 * and then from the Context itself. getDrawableInternal runs a one-time check that a fixed vector
 * resource loads as the platform VectorDrawable. It then tries loadCachedDrawable, falls back to
 * Context.getDrawable, and on API 29 and 30 toggles the state of a ColorStateListDrawable before
 * returning it. Lookups run under the instance monitor, and typedValue is a single buffer reused
 * across calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class DrawableResourceCache {

    public static DrawableResourceCache instance;

    /**
     * Weak keys, so an entry goes away once its Context is no longer strongly reachable; each
     * value maps a long key to a WeakReference of a ConstantState.
     */
    public final WeakHashMap drawableCache = new WeakHashMap(0);

    /**
     * Reused for every lookup and created on first use.
     */
    public TypedValue typedValue;

    /**
     * Set once the vector check passes; reset if it fails, so the next call retries the check.
     */
    public boolean vectorChecked;

    static {
        PorterDuff.Mode defaultMode = PorterDuff.Mode.SRC_IN;
        new LinkedHashMap(0, 0.75f, true);
    }

    public final Drawable loadCachedDrawable(final Context context, final int resId) {
        if (typedValue == null) {
            typedValue = new TypedValue();
        }

        context.getResources().getValue(resId, typedValue, true);
        // The asset cookie goes in the high 32 bits and the resolved data in the low bits: cookie
        // 2 and data 0x10 give 0x0000000200000010.
        long key = (((long) typedValue.assetCookie) << 32) | typedValue.data;

        Drawable cachedDrawable = null;
        synchronized (this) {
            DrawableStateCache drawableStateCache = (DrawableStateCache) drawableCache.get(context);
            if (drawableStateCache != null) {
                WeakReference constantStateRef = (WeakReference) drawableStateCache.get((long) key);
                if (constantStateRef != null) {
                    Drawable.ConstantState constantState = (Drawable.ConstantState) constantStateRef.get();
                    // A cleared reference means the state was collected, so the stale entry is
                    // removed and the method returns null.
                    if (constantState != null) {
                        cachedDrawable = constantState.newDrawable(context.getResources());
                    } else {
                        drawableStateCache.remove((long) key);
                    }
                }
            }
        }

        if (cachedDrawable != null) {
            return cachedDrawable;
        } else {
            return null;
        }
    }

    public final synchronized Drawable getDrawableSynchronized(Context context, int resId) {
        return getDrawableInternal(context, resId);
    }

    public final Drawable getDrawableInternal(Context context, int resId) {
        synchronized (this) {
            if (!vectorChecked) {
                // Set before the nested lookup so that the recursive getDrawableSynchronized call
                // skips this block instead of recursing again; Java monitors are reentrant, so the
                // nested synchronized calls do not block.
                vectorChecked = true;
                // Checks once that vector resources load as platform VectorDrawable
                Drawable drawable = getDrawableSynchronized(context, 2130968577);
                if (drawable == null
                        || !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
                    vectorChecked = false;
                    throw new IllegalStateException(
                            "This app has been built with an incorrect configuration. "
                                    + "Please configure your build for VectorDrawableCompat."
                    );
                }
            }

            Drawable drawable = null;
            drawable = loadCachedDrawable(context, resId);
            // On a cache miss or a collected state, the drawable is loaded from the Context.
            if (drawable == null) {
                drawable = context.getDrawable(resId);
            }
            if (drawable != null) {
                synchronized (this) {
                }
            }

            if (drawable != null) {
                int[] emptyStates = ColorStateArrays.forEmptyState;
                String name = drawable.getClass().getName();
                int sdk = Build.VERSION.SDK_INT;
                // ColorStateListDrawable on API 29-30: switch to another state, then restore the original one
                if (sdk >= 29 && sdk < 31 && "android.graphics.drawable.ColorStateListDrawable".equals(name)) {
                    int[] state = drawable.getState();
                    if (state != null && state.length != 0) {
                        drawable.setState(ColorStateArrays.forNonEmptyState);
                    } else {
                        drawable.setState(ColorStateArrays.forEmptyState);
                    }
                    drawable.setState(state);
                }
            }

            return drawable;
        }
    }
}
